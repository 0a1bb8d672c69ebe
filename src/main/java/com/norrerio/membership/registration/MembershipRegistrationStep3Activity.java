/*
 * Runs the final registration step. It shows the payment options as a checkable grid, collects a
 * signature and a date, and submits the MemberRegisterRequest carried over from the earlier steps.
 * onCreate sets the layout and calls initViews, which reads the request from the intent and builds
 * the payment models; onPostCreate then binds and sizes the grid and attaches the listeners. On
 * submit, the signature and date must both be non-empty, while payment choices are optional. The
 * request is filled in and sent through MemberRegisterServicemanager, and on success an alert's OK
 * button closes the screen.
 */
package com.norrerio.membership.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.datepicker.PickDate;
import com.evbetia.service.member.register.request.MemberRegisterListener;
import com.evbetia.service.member.register.request.MemberRegisterRequest;
import com.evbetia.service.member.register.request.MemberRegisterResponse;
import com.evbetia.service.member.register.request.MemberRegisterServicemanager;
import com.evbetia.service.member.register.request.MembershipRegisterModel;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class MembershipRegistrationStep3Activity extends BaseActivity {

	private String[] paymentDetailsArray,paymentKeysArray;
	private MembershipRegistrationAdapter paymentAdapter;
	private List<MembershipRegisterModel> arrayModel;
	private GridView paymentGridView;
	/**
	 * Static, so it is shared by every instance of this class; it is replaced each time initViews
	 * runs.
	 */
	private static MemberRegisterRequest request;
	private Button submitButton,backButton;
	private EditText signatureEditText,dateEditText;
	

	@Override
	protected void initViews() {

		// The launching intent must carry extras with the request under this key, because
		// getExtras() returns null when there are none and this line would then throw.
		request = (MemberRegisterRequest) getIntent().getExtras().getSerializable("member_register_daetails");
		signatureEditText=(EditText)findViewById(R.id.mem_pay_signature);
		dateEditText=(EditText)findViewById(R.id.mem_pay_date);
		paymentGridView=(GridView)findViewById(R.id.mem_payment_gridView);
		submitButton=(Button)findViewById(R.id.mem_step3submit_btn);
        backButton=(Button)findViewById(R.id.mem_step3back_btn);
		paymentDetailsArray = getResources().getStringArray(R.array.mem_payment_array);
		
		paymentKeysArray  = getResources().getStringArray(R.array.mem_payment_key_array);
		
		arrayModel = new ArrayList<MembershipRegisterModel>();
		
		// Label i is paired with key i, so the key array needs at least as many entries as the
		// label array, and every option starts unchecked.
		for (int i = 0; i < paymentDetailsArray.length; i++) {
			arrayModel.add(new MembershipRegisterModel(paymentDetailsArray[i], paymentKeysArray[i],
					false));
		}
		
		// Uses the two-argument constructor, so no text field is given to the adapter.
		paymentAdapter = new MembershipRegistrationAdapter(getBaseContext(), arrayModel);
		
		setTitle(getString(R.string.membership_reg_pagetitle), true, false, 1);
	    
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.membership_registration_step3);
		initViews();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The adapter is set first, because getItemHeightofListView reads it back from the grid.
		paymentGridView.setAdapter(paymentAdapter);
		getItemHeightofListView(paymentGridView, paymentAdapter.getCount());
	
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Returns to step 2, which is still below this screen with its input.
				finish();
			}
		});
	
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (validate()) {

					runMemberRegisterService();

				}
				
			}
		});
		
		// The date field's focus changes are handled by PickDate.
		dateEditText.setOnFocusChangeListener(new PickDate(MembershipRegistrationStep3Activity.this, dateEditText));
		
	}

	/** Sets the grid view height to fit all of its items */
	public void getItemHeightofListView(GridView listView, int totalItems) {

		ListAdapter mAdapter = listView.getAdapter();

		int totalHeight = 0;

		for (int i = 0; i < totalItems; i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			// Sums each item's natural height; for example, three items of 50 px give 150.
			totalHeight += mView.getMeasuredHeight();

		}

		ViewGroup.LayoutParams layoutPrams = listView.getLayoutParams();

		// Only the existing layout params are changed, so they must not be null.
		layoutPrams.height = totalHeight;

	}
	
	private boolean validate() {
		// && stops early, so when the signature is empty the date is not checked and only the
		// signature error shows.
		return validateSignature() && validateDate();
	}

	private boolean validateSignature() {
		boolean isValidate;
		if (TextUtils.isEmpty(getSignatureEditText())) {
			FieldError.showError(getString(R.string.mem_signature), signatureEditText);
			isValidate=false;
		} else {
			signatureEditText.setError(null);
			isValidate= true;
		}
		return isValidate;
	}
	
	
	private boolean validateDate() {
		boolean isValidate;
		if (TextUtils.isEmpty(getDateEditText())) {
			FieldError.showError(getString(R.string.mem_date), dateEditText);
			isValidate=false;
		} else {
			dateEditText.setError(null);
			isValidate= true;
		}
		return isValidate;
	}
	
	public String getSignatureEditText() {
		return signatureEditText.getText().toString();
	}
	
	public String getDateEditText() {
		return dateEditText.getText().toString();
	}
	
	private void runMemberRegisterService() {
		// The payment list, signature and date are added to the request that came from the earlier
		// steps before it is sent.
		request.setPaymentCheckedList(paymentAdapter.getCheckBoxList());
		request.setSignature(getSignatureEditText());
		request.setDate(getDateEditText());
		// Every listener callback dismisses this dialog.
		showProgressDialog();
		MemberRegisterServicemanager.executeMemberregistrationService(getBaseContext(),request, listener);
	}
	
	
	MemberRegisterListener listener  = new MemberRegisterListener() {
		
		@Override
		public void onResponse(MemberRegisterResponse response) {
			dismissProgressDialog();
			
			// On success the alert shows the response's getErrorMessage() text, and its OK button
			// finishes the screen.
			if (response.isSuccess()) {
				

				Alert.showAlert(MembershipRegistrationStep3Activity.this, null,	response.getErrorMessage(),getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,int which) {
								
								finish();
							}
						}, false);
			} else {
				// On failure the alert shows the server message, and the screen stays open so the
				// user can resubmit.
				Alert.showAlert(MembershipRegistrationStep3Activity.this, "",
						response.getErrorMessage());
			}
		
			
		}
		
		@Override
		public void onInterNetConnectionFailured() {

			dismissProgressDialog();
			VolleyErrorSupport
					.noInternet(MembershipRegistrationStep3Activity.this);
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error,
					MembershipRegistrationStep3Activity.this);
			
		}
	};
	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
