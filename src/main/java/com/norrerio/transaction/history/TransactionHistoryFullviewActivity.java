/*
 * Displays one transaction history entry and one of its invoices, both read from Intent extras, in
 * the payment_history_fullview layout. onCreate sets the layout and then runs initViews, which
 * reads the "payment" model and the "position" index, binds the twenty text views and the button,
 * and applies fonts. assignValues then fills the value views from the model's TransactionHistory.
 * The button listener is attached afterwards in onPostCreate, once initViews has already bound the
 * button.
 */
package com.norrerio.transaction.history;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.transaction.history.request.TransactionHistory;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.bill.util.UTFDateUtil;

/**
 * Shows one transaction history entry in full: receipt fields on top, then the fields of its row's
 * invoice. Each bold label view is paired with a value view whose name ends in "Text", set in the
 * regular font.
 */
public class TransactionHistoryFullviewActivity extends BaseActivity {

    private TextView receiptDetails;
    private TextView receiptAmount;
    private TextView receiptNo;
    private TextView propertyCode;
    private TextView receiptDate;

    private TextView invoiceDetails;
    private TextView adjustAmount;
    private TextView invoiceAmount;
    private TextView invoiceNo;
    private TextView invoiceDate;

    private TextView receiptDetailsText;
    private TextView receiptAmountText;
    private TextView receiptNoText;
    private TextView propertyCodeText;
    private TextView receiptDateText;

    private TextView invoiceDetailsText;
    private TextView adjustAmountText;
    private TextView invoiceAmountText;
    private TextView invoiceNoText;
    private TextView invoiceDateText;

    /**
     * Entry taken from transactionHistoryModel.getHistories(); its invoice list is indexed by
     * position.
     */
    private TransactionHistory details;
    private TransactionHistoryModel transactionHistoryModel;

    private Button viewBillButton;

    /**
     * Selects which element of details.getInvoiceDetails() is shown; only assignValues reads it.
     */
    private int position = 0;

    @Override
    protected void initViews() {
        // getExtras() must be non-null and "payment" must hold a TransactionHistoryModel,
        // otherwise this line throws NullPointerException or ClassCastException.
        transactionHistoryModel = (TransactionHistoryModel) getIntent().getExtras().getSerializable("payment");
        details = transactionHistoryModel.getHistories();
        // A missing "position" key makes getInt return 0, so the first invoice is shown.
        position = getIntent().getExtras().getInt("position");

        // These lookups need setContentView to have run first; if an ID is absent from the layout,
        // the lookup returns null and the later font or setText call throws.
        receiptDetails = (TextView) findViewById(R.id.transaction_receipt_details);
        receiptAmount = (TextView) findViewById(R.id.transaction_receipt_amount);
        receiptNo = (TextView) findViewById(R.id.transaction_receipt_no);
        propertyCode = (TextView) findViewById(R.id.transaction_property_code);
        receiptDate = (TextView) findViewById(R.id.transaction_receipt_date);

        invoiceDetails = (TextView) findViewById(R.id.transaction_invoice_details);
        adjustAmount = (TextView) findViewById(R.id.transaction_adjust_amount);
        invoiceAmount = (TextView) findViewById(R.id.transaction_invoice_amount);
        invoiceNo = (TextView) findViewById(R.id.transaction_invoice_no);
        invoiceDate = (TextView) findViewById(R.id.transaction_invoice_date);

        viewBillButton = (Button) findViewById(R.id.transaction_pay_btn);

        // Value views, filled by assignValues; the label views above only get a font here, no
        // text.
        receiptDetailsText = (TextView) findViewById(R.id.transaction_receipt_details_text);
        receiptAmountText = (TextView) findViewById(R.id.transaction_receipt_amount_text);
        receiptNoText = (TextView) findViewById(R.id.transaction_receipt_no_text);
        propertyCodeText = (TextView) findViewById(R.id.transaction_property_code_text);
        receiptDateText = (TextView) findViewById(R.id.transaction_receipt_date_text);

        invoiceDetailsText = (TextView) findViewById(R.id.transaction_invoice_details_text);
        adjustAmountText = (TextView) findViewById(R.id.transaction_adjust_amount_text);
        invoiceAmountText = (TextView) findViewById(R.id.transaction_invoice_amount_text);
        invoiceNoText = (TextView) findViewById(R.id.transaction_invoice_no_text);
        invoiceDateText = (TextView) findViewById(R.id.transaction_invoice_date_text);

        // Runs after every lookup above, because it applies a font to each bound field.
        fontAssign();

        setTitle(getString(R.string.transaction_history_details_pagetitle), true, false, 1);
    }// end on initViews

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, and initViews before assignValues: the
        // lookups need the inflated layout, and assignValues needs both the views and details to
        // be set.
        setContentView(R.layout.payment_history_fullview);
        initViews();
        assignValues(details);
    }// end on onCreate

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // viewBillButton is non-null here only because onCreate has already run initViews; a click
        // shows an alert through Alert.showAlert and opens no other screen.
        viewBillButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Alert.showAlert(TransactionHistoryFullviewActivity.this, "Page", "Coming Soon");
            }
        });
    }// end on postCreate

    /**
     * Every label view gets bold and every value view gets regular; both groups of ten must stay
     * in step with the fields bound in initViews.
     */
    private void fontAssign() {
        FontUtil.setRobotoBoldFont(receiptDetails);
        FontUtil.setRobotoBoldFont(receiptAmount);
        FontUtil.setRobotoBoldFont(receiptNo);
        FontUtil.setRobotoBoldFont(propertyCode);
        FontUtil.setRobotoBoldFont(receiptDate);

        FontUtil.setRobotoBoldFont(invoiceDetails);
        FontUtil.setRobotoBoldFont(adjustAmount);
        FontUtil.setRobotoBoldFont(invoiceAmount);
        FontUtil.setRobotoBoldFont(invoiceNo);
        FontUtil.setRobotoBoldFont(invoiceDate);

        FontUtil.setRobotoRegularFont(receiptDetailsText);
        FontUtil.setRobotoRegularFont(receiptAmountText);
        FontUtil.setRobotoRegularFont(receiptNoText);
        FontUtil.setRobotoRegularFont(propertyCodeText);
        FontUtil.setRobotoRegularFont(receiptDateText);

        FontUtil.setRobotoRegularFont(invoiceDetailsText);
        FontUtil.setRobotoRegularFont(adjustAmountText);
        FontUtil.setRobotoRegularFont(invoiceAmountText);
        FontUtil.setRobotoRegularFont(invoiceNoText);
        FontUtil.setRobotoRegularFont(invoiceDateText);
    }// end on fontAssign

    /**
     * Only the entry at the "position" extra of getInvoiceDetails() is shown. The list must hold it,
     * or get(position) throws IndexOutOfBoundsException. Amounts are raw values after a prefix, e.g.
     * 1500.00 shows as "Amount(AED): 1500.00". A null amount shows as "Amount(AED): null" through
     * string concatenation.
     */
    private void assignValues(TransactionHistory details) {
        // Receipt text fields are set exactly as the entry returns them, with no prefix.
        receiptDetailsText.setText(details.getReceiptDescription());
        receiptAmountText.setText("Amount(AED): " + details.getReceiptAmount());
        receiptNoText.setText(details.getReceiptNo());
        propertyCodeText.setText(details.getPropertyCode());
        // The payment date is passed through UTFDateUtil.getDate before display, as the invoice
        // date is below.
        receiptDateText.setText(UTFDateUtil.getDate(details.getPaymentDate()));
        
        // Each invoice line calls getInvoiceDetails().get(position) again; all five read the same
        // element, so position must be valid for every call.
        invoiceDetailsText.setText(details.getInvoiceDetails().get(position).getInvoiceDetails());
        adjustAmountText.setText("Amount(AED): " + details.getInvoiceDetails().get(position).getAdjustAmount());
        invoiceAmountText.setText("Amount(AED): " + details.getInvoiceDetails().get(position).getInvoiceAmount());
        invoiceNoText.setText(details.getInvoiceDetails().get(position).getInvoiceNo());
        invoiceDateText.setText(UTFDateUtil.getDate(details.getInvoiceDetails().get(position).getInvoiceDate()));
    }
}
