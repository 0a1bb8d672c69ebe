/*
 * Presents the current user's account details to an ExpandableListView as exactly one group with
 * exactly one child. getGroup and getChild return empty strings because no item data is used. Both
 * row views read the name, customer ID and property code straight from the Authentication passed
 * to the constructor, each time they are bound. Both rows use the view holder pattern and store
 * the holder in the view's tag, so recycled views skip findViewById. The group row's history
 * button opens TransactionHistoryActivity.
 */
package com.norrerio.transaction.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;

public class TransactionHistoryExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private Authentication authentication;

    public TransactionHistoryExpandAdapter(Context context, Authentication authentication) {
        this.context = context;
        this.authentication = authentication;
    }

    @Override
    public int getGroupCount() {
        // Counts are fixed at one, so group and child positions are always 0.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override

    public String getGroup(int groupPosition) {
        return "";
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return "";
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are the positions, and with one fixed group and one fixed child they cannot change,
     * which matches the stable-ids promise.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        TransactionGroupHolder transactionGroupHolder;

        // A null convertView means a fresh row, which is inflated and keeps its holder in the tag.
        // A recycled row reuses the holder from its tag, so that tag must be a
        // TransactionGroupHolder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.payment_transaction_group, null);
            transactionGroupHolder = new TransactionGroupHolder(convertView);
            convertView.setTag(transactionGroupHolder);
        } else {
            transactionGroupHolder = (TransactionGroupHolder) convertView.getTag();
        }

        // The arrow is rotated 90 degrees when the group is open and reset to 0 when it is closed.
        // It is set on every bind because views are reused.
        if (isExpanded) {
            transactionGroupHolder.updateArrow(90);
        } else {
            transactionGroupHolder.updateArrow(0);
        }
        transactionGroupHolder.updateGroup(authentication.getUserName(), authentication.getCustomerID());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        TransactionChildHolder transactionChildHolder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.payment_transaction_child, null);
            transactionChildHolder = new TransactionChildHolder(convertView);
            convertView.setTag(transactionChildHolder);
        } else {
            transactionChildHolder = (TransactionChildHolder) convertView.getTag();
        }

        // Values are fetched again from Authentication on every bind, so the child shows the
        // current user even when a view is reused.
        transactionChildHolder.updateChild(authentication.getUserName(), authentication.getCustomerID(), authentication.getPropertyCode());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views. The history button's listener is set once, when the holder is
     * created, not on each bind.
     */
    class TransactionGroupHolder {
        private ImageView arrowImageView;
        private TextView customerName,
                customerID;
        private Button historyButton;

        public TransactionGroupHolder(final View view) {
            arrowImageView = (ImageView) view.findViewById(R.id.transaction_group_arrow);
            customerName = (TextView) view.findViewById(R.id.transaction_group_customer_name);
            customerID = (TextView) view.findViewById(R.id.transaction_group_customer_id);
            historyButton = (Button) view.findViewById(R.id.transaction_group_history_btn);

            historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TransactionHistoryActivity.class);
                    // The context that TransactionHistoryExpandActivity passes in is its base
                    // context, not an Activity. Android requires FLAG_ACTIVITY_NEW_TASK when an
                    // activity is started from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }

        private void updateArrow(float rotation) {
            arrowImageView.setRotation(rotation);
        }

        private void updateGroup(String name, String id) {
            customerName.setText(name);
            customerID.setText(id);
            FontUtil.setRobotoRegularFont(customerID);
            FontUtil.setRobotoBoldFont(customerName);
        }
    }

    /**
     * Only the views ending in Text receive values in updateChild, in the regular font. The other
     * three keep the text from the layout and are only given the bold font.
     */
    class TransactionChildHolder {
        private TextView customerName,
                customerID,
                propertyCode,
                customerNameText,
                customerIDText,
                propertyCodeText;

        public TransactionChildHolder(final View view) {
            customerName = (TextView) view.findViewById(R.id.transaction_child_customer_name);
            customerID = (TextView) view.findViewById(R.id.transaction_child_customer_id);
            propertyCode = (TextView) view.findViewById(R.id.transaction_child_property_code);
            customerNameText = (TextView) view.findViewById(R.id.transaction_child_customer_name_text);
            customerIDText = (TextView) view.findViewById(R.id.transaction_child_customer_id_text);
            propertyCodeText = (TextView) view.findViewById(R.id.transaction_child_property_code_text);
        }

        private void updateChild(String name, String id, String code) {
            customerNameText.setText(name);
            customerIDText.setText(id);
            propertyCodeText.setText(code);

            FontUtil.setRobotoBoldFont(customerID);
            FontUtil.setRobotoBoldFont(customerName);
            FontUtil.setRobotoBoldFont(propertyCode);
            FontUtil.setRobotoRegularFont(customerIDText);
            FontUtil.setRobotoRegularFont(customerNameText);
            FontUtil.setRobotoRegularFont(propertyCodeText);
        }
    }
}
