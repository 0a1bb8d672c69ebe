/*
 * Adapter that draws each CustomerDue as a list row showing revenue head, amount, invoice number
 * and due date. Rows are recycled through a view holder stored in the view's tag, and backgrounds
 * alternate between two colors by position.
 */
package com.norrerio.bill.due;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.customer.due.request.CustomerDue;
import com.norrerio.R;
import com.norrerio.bill.util.UTFDateUtil;

import java.util.List;

public class BillDueAdapter extends BaseAdapter {
	
	private Context context;
	private List<CustomerDue> duesList;
	
	public BillDueAdapter(Context context, List<CustomerDue> duesList) {
		this.context = context;
		this.duesList = duesList;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		return duesList != null ? duesList.size() : 0;
	}

	@Override
	public CustomerDue getItem(int position) {
		return duesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, which getView uses for the alternating colors.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillDueViewHolder billDueViewHolder;
		// A new row is inflated only when no recycled view is offered; otherwise the holder saved
		// in its tag is reused.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.bill_due_child_layout, null);
			billDueViewHolder = new BillDueViewHolder(convertView);
			convertView.setTag(billDueViewHolder);
		} else {
			billDueViewHolder = (BillDueViewHolder) convertView.getTag();
		}
		// Even positions (0, 2, 4) take the first color and odd ones the second; the color is set
		// on every call because a recycled row keeps its previous color.
		if (getItemId(position) % 2 == 0)
			convertView.findViewById(R.id.bill_due_group_layout).setBackgroundColor(Color.parseColor("#D8F3EB"));
		else
			convertView.findViewById(R.id.bill_due_group_layout).setBackgroundColor(Color.parseColor("#E5F1FE"));

		CustomerDue due = getItem(position);
		
		billDueViewHolder.updateBill(due.getCustomerRevenueHead(), due.getCustomerDueAmount(), due.getCustomerInvoiceNo(), UTFDateUtil.getDate(due.getCustomerDuedate()));
		return convertView;
	}
	
	/**
	 * Caches the four child views so each bind skips the findViewById lookups.
	 */
	class BillDueViewHolder {
		
		private TextView billRevenueHead, billDueAmount, billInvoiceNumber, billInvoiceDate;
		
		
		public BillDueViewHolder(View converView) {
			billRevenueHead = (TextView)converView.findViewById(R.id.bill_child_revenuehead);
			billDueAmount = (TextView)converView.findViewById(R.id.bill_child_due_amount);
			billInvoiceNumber = (TextView)converView.findViewById(R.id.bill_child_invoice_no);
			billInvoiceDate = (TextView)converView.findViewById(R.id.bill_child_invoice_date);
		}

		private void updateBill(String revenueHead, String dueAmount,
				String invoiceNumber, String invoiceDate) {

			billRevenueHead.setText(revenueHead);
			billDueAmount.setText("Amount: " + dueAmount);
			billInvoiceNumber.setText("Invoice No: " + invoiceNumber);
			billInvoiceNumber.setTextColor(Color.parseColor("#3E5E96"));
			billInvoiceDate.setText(invoiceDate);
			FontUtil.setRobotoBoldFont(billRevenueHead);
			FontUtil.setRobotoRegularFont(billInvoiceNumber);
			FontUtil.setRobotoRegularFont(billDueAmount);
			FontUtil.setRobotoLightFont(billInvoiceDate);
		}
	}

}
