/*
 * Detail screen for one due that BillDueActivity passes as a TransactionHistoryModel under the
 * extra key "bill". onCreate inflates the layout, looks up the views and unwraps the due.
 * onPostCreate then writes each field of that due into its value view, so it depends on the due
 * already having been read. Amounts are shown with an "AED: " prefix, and dates go through
 * UTFDateUtil.getDate in the same way as the list rows. The pay button only shows a "Coming Soon"
 * alert.
 */
package com.norrerio.bill.due;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.customer.due.request.CustomerDue;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.bill.util.UTFDateUtil;
import com.norrerio.transaction.history.TransactionHistoryModel;

public class BillDueFullview extends BaseActivity {

	/**
	 * Fields without the Text suffix are labels set in bold; the matching fields ending in Text
	 * hold the due's values in the regular font.
	 */
	private TextView billCustomerID, details, dueAmount, dueDate, invoiceDate,
			invoiceAmount, invoiceNo, propertyCode, revenueHead,
			billCustomerIDText, detailsText, dueAmountText, dueDateText,
			invoiceDateText, invoiceAmountText, invoiceNoText,
			propertyCodeText, revenueHeadText;
	private Button payButton;
	
	private TransactionHistoryModel transactionHistoryModel;
	private CustomerDue due;

	private void fontAssign(){
		FontUtil.setRobotoBoldFont(billCustomerID);
		FontUtil.setRobotoBoldFont(details);
		FontUtil.setRobotoBoldFont(dueAmount);
		FontUtil.setRobotoBoldFont(dueDate);
		FontUtil.setRobotoBoldFont(invoiceDate);
		FontUtil.setRobotoBoldFont(invoiceAmount);
		FontUtil.setRobotoBoldFont(invoiceNo);
		FontUtil.setRobotoBoldFont(propertyCode);
		FontUtil.setRobotoBoldFont(revenueHead);
		
		FontUtil.setRobotoRegularFont(billCustomerIDText);
		FontUtil.setRobotoRegularFont(detailsText);
		FontUtil.setRobotoRegularFont(dueAmountText);
		FontUtil.setRobotoRegularFont(dueDateText);
		FontUtil.setRobotoRegularFont(invoiceDateText);
		FontUtil.setRobotoRegularFont(invoiceAmountText);
		FontUtil.setRobotoRegularFont(invoiceNoText);
		FontUtil.setRobotoRegularFont(propertyCodeText);
		FontUtil.setRobotoRegularFont(revenueHeadText);
		FontUtil.setRobotoBoldFont(payButton);
	}
	@Override
	protected void initViews() {
		billCustomerID = (TextView) findViewById(R.id.bill_due_customer_id);
		details = (TextView) findViewById(R.id.bill_due_details);
		dueAmount = (TextView) findViewById(R.id.bill_due_due_amount);
		dueDate = (TextView) findViewById(R.id.bill_due_due_date);
		invoiceDate = (TextView) findViewById(R.id.bill_due_invoice_date);
		invoiceAmount = (TextView) findViewById(R.id.bill_due_invoice_amount);
		invoiceNo = (TextView) findViewById(R.id.bill_due_invoice_no);
		propertyCode = (TextView) findViewById(R.id.bill_due_property_code);
		revenueHead = (TextView) findViewById(R.id.bill_due_revenue_head);
		payButton = (Button) findViewById(R.id.bill_due_pay_btn);

		billCustomerIDText = (TextView) findViewById(R.id.bill_due_customer_id_text);
		detailsText = (TextView) findViewById(R.id.bill_due_details_text);
		dueAmountText = (TextView) findViewById(R.id.bill_due_due_amount_text);
		dueDateText = (TextView) findViewById(R.id.bill_due_due_date_text);
		invoiceDateText = (TextView) findViewById(R.id.bill_due_invoice_date_text);
		invoiceAmountText = (TextView) findViewById(R.id.bill_due_invoice_amount_text);
		invoiceNoText = (TextView) findViewById(R.id.bill_due_invoice_no_text);
		propertyCodeText = (TextView) findViewById(R.id.bill_due_property_code_text);
		revenueHeadText = (TextView) findViewById(R.id.bill_due_revenue_head_text);
		setTitle(getString(R.string.billdue_payment_pagetitle), true, false, 1);		
		// Called after every lookup above, since it styles each of those views, including
		// payButton.
		fontAssign();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_due_fullview);
		initViews();
		// The activity must be started with extras that hold "bill"; without any extras, getExtras
		// returns null and this line throws.
		transactionHistoryModel = (TransactionHistoryModel) getIntent().getExtras()
				.getSerializable("bill");
		due = transactionHistoryModel.getCustomerDues();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate, so due has already been read here.
		billCustomerIDText.setText(due.getCustomerID());
		detailsText.setText(due.getCustomerDetails());
		// The raw amount string follows the prefix; for example "1500" shows as "AED: 1500".
		dueAmountText.setText("AED: " + due.getCustomerDueAmount());
		dueDateText.setText(UTFDateUtil.getDate(due.getCustomerDuedate()));
		invoiceDateText.setText(UTFDateUtil.getDate(due.getCustomerInvoiceDate()));
		invoiceAmountText.setText("AED: " + due.getCustomerInvoiceAmount());
		invoiceNoText.setText(due.getCustomerInvoiceNo());
		propertyCodeText.setText(due.getCustomerPropertyCode());
		revenueHeadText.setText(due.getCustomerRevenueHead());
		
		payButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No payment is started from here; the button only shows this alert.
				Alert.showAlert(BillDueFullview.this, "Page", "Coming Soon");				
			}
		});
	}
}
