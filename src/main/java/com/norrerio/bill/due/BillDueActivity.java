/*
 * Shows the signed-in customer's outstanding dues and starts a payment page for one property.
 * onCreate inflates the layout and looks up the views. Guests get a login prompt instead; other
 * users get their ID and name filled in, and the due service is called. A successful response
 * fills a spinner with distinct property codes and binds the dues to BillDueAdapter. Tapping a row
 * opens BillDueFullview for that due. The pay button posts the customer ID, a hash and the
 * selected property code into the embedded WebView. Back hides that WebView before it closes the
 * screen.
 */
package com.norrerio.bill.due;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.adapter.FillAdapter;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.customer.due.request.CustomerDue;
import com.evbetia.service.customer.due.request.CustomerDueListener;
import com.evbetia.service.customer.due.request.CustomerDueRequest;
import com.evbetia.service.customer.due.request.CustomerDueResponse;
import com.evbetia.service.customer.due.request.CustomerDueServiceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.login.activity.LoginActivity;
import com.norrerio.transaction.history.TransactionHistoryModel;
import com.norrerio.volley.error.MD5Generator;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class BillDueActivity extends BaseActivity {

	private TextView detailsTextView, customeridTextView, customerNameTextView, noListTextView, propertyCodeTextView,
	customerid, customerName;
	private ListView billListView;
	private Spinner propertySpinner;
	private Button loginButton;
	private WebView webView;
	private CustomerDueRequest request;
	/**
	 * Stays null until a successful service response assigns it. Row clicks index into it by
	 * position, matching the adapter built from the same list.
	 */
	private List<CustomerDue> duesList;
	private Authentication authentication;
	/**
	 * Created once in initViews and never cleared, so another response would only append codes not
	 * already present.
	 */
	private ArrayList<String> propertyList;

	private void fontAssign(){
		FontUtil.setRobotoBoldFont(detailsTextView);
		FontUtil.setRobotoBoldFont(noListTextView);
		FontUtil.setRobotoRegularFont(customeridTextView);
		FontUtil.setRobotoRegularFont(customerNameTextView);
		FontUtil.setRobotoBoldFont(propertyCodeTextView);
		FontUtil.setRobotoBoldFont(customerid);
		FontUtil.setRobotoBoldFont(customerName);
	}
	/**
	 * Keeps first-seen order without duplicates by checking contains before adding; for codes A,
	 * B, A the list becomes [A, B].
	 */
	private void getPropertyList(List<CustomerDue> dues){
		for (int i = 0; i < dues.size(); i++) {
			if (!propertyList.contains(dues.get(i).getCustomerPropertyCode()))
				propertyList.add(dues.get(i).getCustomerPropertyCode());
		}
	}
	@Override
	protected void initViews() {
		// Runs after setContentView in onCreate, because every findViewById below needs the
		// inflated layout, and onCreate then reads authentication.
		propertyList=new ArrayList<String>();
		request = new CustomerDueRequest();
		authentication=Authentication.getInstance();
		billListView = (ListView) findViewById(R.id.bill_due_listview);
		detailsTextView = (TextView) findViewById(R.id.bill_due_details);
		customeridTextView = (TextView) findViewById(R.id.bill_due_customer_id_text);
		noListTextView = (TextView) findViewById(R.id.bill_due_no_list);
		customerNameTextView = (TextView) findViewById(R.id.bill_due_customer_name_text);
		propertyCodeTextView=(TextView) findViewById(R.id.bill_due_property_code);
		customerid=(TextView) findViewById(R.id.bill_due_customer_id);
		customerName=(TextView) findViewById(R.id.bill_due_customer_name);
		propertySpinner=(Spinner) findViewById(R.id.bill_due_property_spinner);
		loginButton=(Button) findViewById(R.id.bill_due_login);
		webView=(WebView) findViewById(R.id.pay_webview);
		fontAssign();
		setTitle(getString(R.string.billdue_invoice_pagetitle), true, false, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_due_activity);
		initViews();

		// Guests never trigger the service, so duesList stays null and the spinner stays empty;
		// only the login button and the prompt text are shown.
		if (authentication.isGuestUser()) {
			findViewById(R.id.bill_due_user_detail_layout).setVisibility(View.GONE);
			detailsTextView.setVisibility(View.GONE);
			billListView.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			noListTextView.setVisibility(View.VISIBLE);
			noListTextView.setText(getString(R.string.bill_kindly_login));
		} else {
			customeridTextView.setText(authentication.getCustomerID());
			customerNameTextView.setText(authentication.getUserName());
			runBillDueService();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Listeners are attached here, after onCreate has looked up every view they touch.
		billListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent billDueFullView = new Intent(getBaseContext(), BillDueFullview.class);
				TransactionHistoryModel billModel = new TransactionHistoryModel();
				// The due is wrapped in TransactionHistoryModel and sent under the key "bill",
				// which BillDueFullview reads back.
				billModel.setCustomerDues(duesList.get(position));
				billDueFullView.putExtra("bill", billModel);
				startActivity(billDueFullView);
			}
		});

		findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.getSettings().setJavaScriptEnabled(true); 
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				// Form-style body with three fields; PropertyCode is the spinner's current
				// selection as text, and Java string concatenation writes a null selection as
				// "null".
				String postData = "SecureHash="+MD5Generator.md5(authentication.getCustomerID())+"&CustomerID="+authentication.getCustomerID()+"&PropertyCode="+propertySpinner.getSelectedItem();
				webView.setVisibility(View.VISIBLE);
				// Not cancellable, so it closes only in onPageFinished or onReceivedSslError
				// below.
				final ProgressDialog progDailog = ProgressDialog.show(BillDueActivity.this, "Loading","Please wait...", true);
				progDailog.setCancelable(false);
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
						// Refuse pages with invalid certificates
						handler.cancel();
						progDailog.dismiss();
					}
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// Returning true keeps every followed link inside this WebView and shows
						// the dialog again until that page finishes.
						progDailog.show();
						view.loadUrl(url);
						return true;
					}
					@Override
					public void onPageFinished(WebView view, String url) {
						progDailog.dismiss();
					}
				});
				// postUrl sends the encoded bytes as the POST body of the request that loads the
				// page.
				webView.postUrl("https://portal.example/FvOAWebService/CustomerEPayment.asmx/customerEPaymentRequest", EncodingUtils.getBytes(postData, "BASE64"));
			}
		});
		
		loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BillDueActivity.this, LoginActivity.class));
				// Finishing here means that going back from the login screen does not return to
				// this guest view.
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// One back press closes only the payment page; a second one finishes the activity.
		if (webView.getVisibility()==View.VISIBLE)
			webView.setVisibility(View.GONE);
		else
			finish();
	}

	private void runBillDueService() {
		// Each of the three listener callbacks dismisses this dialog, so it ends on success, error
		// or no connection.
		showProgressDialog();
		request.setCustomerID(authentication.getCustomerID());
		request.setSecureHash(MD5Generator.md5(authentication.getCustomerID()));
		CustomerDueServiceManager.executeCustomeInfoService(getBaseContext(),
				request, listener);

	}

	CustomerDueListener listener = new CustomerDueListener() {
		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(BillDueActivity.this, "",
					getString(R.string.internet));
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, BillDueActivity.this);
		}

		@Override
		public void onResponse(CustomerDueResponse response) {
			dismissProgressDialog();
			if (response.isFarvisionSuccess()) {
				duesList=response.getCustomerDue();
				// An empty list swaps the list view for the no-list message, but the spinner and
				// adapter are still set from the same empty list.
				if (duesList.size()==0) {
					billListView.setVisibility(View.GONE);
					noListTextView.setVisibility(View.VISIBLE);
				}
				getPropertyList(duesList);
				FillAdapter.fillAdapter(getBaseContext(),propertyList, propertySpinner);
				billListView.setAdapter(new BillDueAdapter(getBaseContext(), duesList));
			}
			else
				Alert.showAlert(BillDueActivity.this, "", response.getFarvisionErrorMessage());				
		}
	};

}
