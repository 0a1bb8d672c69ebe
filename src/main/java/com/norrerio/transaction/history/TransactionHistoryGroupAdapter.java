/*
 * Backs an expandable list where each TransactionHistory is a group row and each element of its
 * getInvoiceDetails() list is a child row. Both row kinds recycle convertView: a holder is built
 * once per inflated view, stored as the view's tag, read back on reuse, and then rebound with the
 * current entry's fields. Group rows show receipt data and an arrow turned to match the expanded
 * state. Child rows show invoice data on alternating backgrounds. The list is held by reference,
 * so every count and lookup reads its current contents.
 */
package com.norrerio.transaction.history;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.transaction.history.request.TransactionHistory;
import com.evbetia.service.transaction.history.request.TransactionInvoiceDetails;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;

import java.util.List;

public class TransactionHistoryGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private Authentication authentication;
    private List<TransactionHistory> transactionsList;

    /**
     * Stores the given list itself, not a copy; if the list is null, every count and lookup throws
     * NullPointerException.
     */
    public TransactionHistoryGroupAdapter(Context context, Authentication authentication, List<TransactionHistory> transactionsList) {
        this.context = context;
        this.authentication = authentication;
        this.transactionsList = transactionsList;
    }// end on constructor
    
    
    @Override
    public int getGroupCount() {
        return transactionsList.size();
    }// end on getGroupCount

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each entry must have a non-null invoice list; an empty list gives a group with no
        // children.
        return transactionsList.get(groupPosition).getInvoiceDetails().size();
    }// end on getChildrenCount

    @Override
    public TransactionHistory getGroup(int groupPosition) {
        return transactionsList.get(groupPosition);
    }// end on getGroup

    @Override
    public TransactionInvoiceDetails getChild(int groupPosition, int childPosition) {
        // childPosition indexes the group's own invoice list, so it must be below
        // getChildrenCount(groupPosition).
        return transactionsList.get(groupPosition).getInvoiceDetails().get(childPosition);
    }// end on getChild

    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are plain positions, so they shift whenever entries are inserted or removed,
        // which matches hasStableIds returning false.
        return groupPosition;
    }// end on getGroupId

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The first child of every group gets ID 0, so child IDs are unique only within their
        // group.
        return childPosition;
    }// end on getChildId

    @Override
    public boolean hasStableIds() {
        return false;
    }// end on hasStableId

    /**
     * The arrow turns to 90 degrees while the group is open and back to 0 when it is closed. Both
     * branches set the rotation so a recycled view never keeps the previous group's angle.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TransactionGroupHolder viewHolder;
        // convertView is null on first use; otherwise it is a row this method inflated earlier, so
        // its tag is the holder and the view lookups are not repeated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.payment_group, null);
            viewHolder = new TransactionGroupHolder(convertView);
            convertView.setTag(viewHolder);
        }// end if
        else {
            viewHolder = (TransactionGroupHolder) convertView.getTag();
        }// end else
        if (isExpanded) {
            viewHolder.onGroupOpen(90f);
        }// end if
        else {
            viewHolder.onGroupOpen(0f);
        }// end else
        // Every text field in the holder is overwritten on each bind, so no text from a previously
        // shown group remains.
        TransactionHistory transactionHistory = getGroup(groupPosition);
        viewHolder.updateGroup(transactionHistory.getReceiptDescription(), transactionHistory.getReceiptAmount(), transactionHistory.getReceiptNo(), transactionHistory.getPropertyCode(), "27/8/2014");
        return convertView;
    }// end on getGroupView

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TransactionChildHolder viewHolder;
        // Same recycling pattern as the group rows, with TransactionChildHolder kept as the tag of
        // payment_child rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.payment_child, null);
            viewHolder = new TransactionChildHolder(convertView);
            convertView.setTag(viewHolder);
        }// end if
        else {
            viewHolder = (TransactionChildHolder) convertView.getTag();
        }// end else

        // Even child positions (0, 2, 4, ...) get one background and odd ones (1, 3, ...) get the
        // other, counting from each group's first child; both branches set a color so a recycled
        // row never keeps the wrong shade. The layout view is looked up by ID on every bind
        // because the holder does not keep it.
        if (childPosition % 2 == 0) {
            convertView.findViewById(R.id.payment_child_layout).setBackgroundColor(Color.parseColor("#D8F3EB"));
        }// end if
        else {
            convertView.findViewById(R.id.payment_child_layout).setBackgroundColor(Color.parseColor("#E5F1FE"));
        }// end else

        TransactionInvoiceDetails invoiceDetails = getChild(groupPosition, childPosition);
        viewHolder.updateChild(invoiceDetails.getInvoiceDetails(), invoiceDetails.getInvoiceNo(), invoiceDetails.getInvoiceAmount(), invoiceDetails.getAdjustAmount(), "27/08/2014");
        return convertView;
    }// end on getChildView

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks from the expandable list.
        return true;
    }// end on isChildSelectable

    /**
     * Caches a group row's views so getGroupView looks them up only once per inflated row.
     */
    class TransactionGroupHolder {
        private TextView receiptDescription, receiptAmount, receiptNo, propertyCode, receiptDate;
        private ImageView arrowImageView;
        private Button historyButton;

        public TransactionGroupHolder(View view) {
            receiptDescription = (TextView) view.findViewById(R.id.payment_group_receipt_description);
            receiptAmount = (TextView) view.findViewById(R.id.payment_group_receipt_amount);
            receiptNo = (TextView) view.findViewById(R.id.payment_group_receipt_no);
            propertyCode = (TextView) view.findViewById(R.id.payment_group_property_code);
            receiptDate = (TextView) view.findViewById(R.id.payment_group_invoice_date);
            arrowImageView = (ImageView) view.findViewById(R.id.payment_group_arrow);
        }// end on constructor
        
        /**
         * Sets an absolute angle rather than a relative turn, so repeated calls with the same
         * value leave the arrow unchanged.
         */
        private void onGroupOpen(float rotation) {
            arrowImageView.setRotation(rotation);
        }// end on groupOpen

        /**
         * Prepends a fixed label to the amount, number and property code; a null argument prints
         * as "null" after its label. Fonts are reapplied on each bind.
         */
        private void updateGroup(String receiptDescriptionString, String receiptAmountString, String receiptNoString, String propertyCodeString, String receiptDateString) {
            receiptDescription.setText(receiptDescriptionString);
            receiptAmount.setText("Receipt Amount(AED): " + receiptAmountString);
            receiptNo.setText("Receipt No: " + receiptNoString);
            propertyCode.setText("Property Code: " + propertyCodeString);
            receiptDate.setText(receiptDateString);

            FontUtil.setRobotoBoldFont(receiptDescription);
            FontUtil.setRobotoRegularFont(receiptAmount);
            FontUtil.setRobotoRegularFont(receiptNo);
            FontUtil.setRobotoRegularFont(propertyCode);
            FontUtil.setRobotoLightFont(receiptDate);

        }// end on updateGroup
    }// end on TransactionGroupHolder

    /**
     * Caches the four text views of a payment_child row.
     */
    class TransactionChildHolder {
        private TextView invoiceDetails, invoiceNo, invoiceAmount, invoiceDate;

        public TransactionChildHolder(View view) {
            invoiceDetails = (TextView) view.findViewById(R.id.payment_child__invoice_details);
            invoiceNo = (TextView) view.findViewById(R.id.payment_child__invoice_no);
            invoiceAmount = (TextView) view.findViewById(R.id.payment_child__invoice_amount);
            invoiceDate = (TextView) view.findViewById(R.id.payment_child__invoice_date);
        }// end on constructor

        /**
         * Details and date are set without a prefix, while number and amount get labels; for
         * example, an amount of "250" shows as "Amount(AED): 250".
         */
        private void updateChild(String invoiceDetailsString, String invoiceNoString, String invoiceAmountString, String adjustAmountString, String invoiceDateString) {
            invoiceDetails.setText(invoiceDetailsString);
            invoiceNo.setText("Invoice No: " + invoiceNoString);
            invoiceAmount.setText("Amount(AED): " + invoiceAmountString);
            invoiceDate.setText(invoiceDateString);

            FontUtil.setRobotoBoldFont(invoiceDetails);
            FontUtil.setRobotoRegularFont(invoiceNo);
            FontUtil.setRobotoRegularFont(invoiceAmount);
            FontUtil.setRobotoLightFont(invoiceDate);
        }// end on updateChild
    }// end on TransactionChildHolder

}
