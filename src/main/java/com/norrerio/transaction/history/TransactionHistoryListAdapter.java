/*
 * Feeds a flat list of TransactionHistoryModel rows into a ListView, reusing the payment_child
 * layout with a holder kept in each row's tag. Each row is colored by its type: exactly
 * "transaction" gives the payment_child_color view and the amount one color, and any other type
 * gives another. Text is filled by the holder's updateChild, with the date passed through
 * UTFDateUtil.getDate.
 */
package com.norrerio.transaction.history;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.norrerio.R;
import com.norrerio.bill.util.UTFDateUtil;

import java.util.List;

public class TransactionHistoryListAdapter extends BaseAdapter {
    private Context context;
    private List<TransactionHistoryModel> detailsList;

    /**
     * Keeps the given list itself; getCount and getItem read it on every call.
     */
    public TransactionHistoryListAdapter(Context context,  List<TransactionHistoryModel> detailsList) {
        this.context = context;
        this.detailsList = detailsList;
    }// end on constructor


    @Override
    public int getCount() {
        return detailsList.size();
    }// end on getCount

    @Override
    public TransactionHistoryModel getItem(int position) {
        return detailsList.get(position);
    }// end on getItem

    @Override
    public long getItemId(int position) {
        // IDs are positions, so they change when rows are inserted or removed.
        return position;
    }// end on getItemId

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionChildHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.payment_child, null);
            viewHolder = new TransactionChildHolder(convertView);
            convertView.setTag(viewHolder);
        }// end if
        else {
            viewHolder = (TransactionChildHolder) convertView.getTag();
        }// end else

        // equals is case-sensitive and is called on getType(), so a null type throws
        // NullPointerException, and "Transaction" falls to the else branch. Both branches set both
        // colors, so a recycled row never keeps the previous row's color.
        if (getItem(position).getType().equals("transaction")) {
            convertView.findViewById(R.id.payment_child_color).setBackgroundColor(Color.parseColor("#04A15C"));
            viewHolder.invoiceAmount.setTextColor(Color.parseColor("#04A15C"));

        }// end if
        else {
            convertView.findViewById(R.id.payment_child_color).setBackgroundColor(Color.parseColor("#32A7D6"));
            viewHolder.invoiceAmount.setTextColor(Color.parseColor("#32A7D6"));
        }// end else

        // Fetched again after the color check; both calls return the same element for this
        // position.
        TransactionHistoryModel invoiceDetails = getItem(position);
        viewHolder.updateChild(invoiceDetails.getDescription(), invoiceDetails.getInvoiceNo(), invoiceDetails.getAmount(), UTFDateUtil.getDate(invoiceDetails.getDate()));
        return convertView;
    }// end on getView

    class TransactionChildHolder {
        private TextView invoiceDetails, invoiceNo, invoiceAmount, invoiceDate;

        public TransactionChildHolder(View view) {
            invoiceDetails = (TextView) view.findViewById(R.id.payment_child__invoice_details);
            invoiceNo = (TextView) view.findViewById(R.id.payment_child__invoice_no);
            invoiceAmount = (TextView) view.findViewById(R.id.payment_child__invoice_amount);
            invoiceDate = (TextView) view.findViewById(R.id.payment_child__invoice_date);
        }// end on constructor

        /**
         * Sets the amount in bold; a null value shows as "null" after its label, for example
         * "Invoice No: null".
         */
        private void updateChild(String invoiceDetailsString, String invoiceNoString, String invoiceAmountString, String invoiceDateString) {
            invoiceDetails.setText(invoiceDetailsString);
            invoiceNo.setText("Invoice No: " + invoiceNoString);
            invoiceAmount.setText("Amount(AED): " + invoiceAmountString);
            invoiceDate.setText(invoiceDateString);

            FontUtil.setRobotoBoldFont(invoiceDetails);
            FontUtil.setRobotoRegularFont(invoiceNo);
            FontUtil.setRobotoBoldFont(invoiceAmount);
            FontUtil.setRobotoLightFont(invoiceDate);
        }// end on updateChild
    }// end on TransactionChildHolder

}// end on TransactionHistoryListAdapter
