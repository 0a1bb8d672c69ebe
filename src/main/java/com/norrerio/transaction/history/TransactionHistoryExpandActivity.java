/*
 * Shows the signed-in customer's details in an expandable list backed by a single-group adapter,
 * plus an info panel that can be opened and closed. A guest sees the login prompt instead of the
 * list. The group expand listener remembers the last open group, so expanding a different group
 * collapses it. The toggle icon simply closes the screen.
 */
package com.norrerio.transaction.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvedex.shapes.ShapesDrawable;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;

public class TransactionHistoryExpandActivity extends BaseActivity {

    private ExpandableListView transactionListView;

    private ImageView toggleImageView,
            closeInfoImageView;

    private TextView noListTextView,
            transactionInfoTextView,
            titleTextView;

    private Authentication authentication;
    private TransactionHistoryExpandAdapter adapter;

    private LinearLayout infoLayout;

    /**
     * A value of -1 means no group has been expanded yet, so the first expansion collapses
     * nothing.
     */
    private int lastExpandedPosition = -1;

    private void fontAssign() {
    }

    @Override
    protected void initViews() {
        authentication = Authentication.getInstance();
        transactionListView = (ExpandableListView) findViewById(R.id.transaction_listview);
        noListTextView = (TextView) findViewById(R.id.transaction_no_list);
        toggleImageView = (ImageView) findViewById(R.id.transaction_toggle_icon);
        closeInfoImageView = (ImageView) findViewById(R.id.transaction_info_close);
        titleTextView = (TextView) findViewById(R.id.transaction_title_bar);
        transactionInfoTextView = (TextView) findViewById(R.id.transaction_title_info);
        titleTextView.setText(getString(R.string.transaction_history_pagetitle));
        infoLayout = (LinearLayout) findViewById(R.id.transaction_info_layout);
        ShapesDrawable.drawBorder(infoLayout, 0xFFFFFF, 20);

        fontAssign();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_customer_details_activity);
        initViews();

        // For a guest the list is only hidden; the adapter is still attached in onPostCreate.
        if (authentication.isGuestUser()) {
            noListTextView.setText(getString(R.string.transaction_kindly_login));
            noListTextView.setVisibility(View.VISIBLE);
            transactionListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        adapter = new TransactionHistoryExpandAdapter(getBaseContext(), authentication);
        transactionListView.setAdapter(adapter);

        transactionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click unconsumed, so ExpandableListView's own
                // group-click handling still runs after this expand.
                transactionListView.expandGroup(groupPosition);
                return false;
            }
        });

        // Keep only one group expanded at a time
        transactionListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, with group 0 open, expanding group 2 collapses 0 and records 2.
                // Expanding the group already recorded collapses nothing.
                if ((lastExpandedPosition != -1) && (groupPosition != lastExpandedPosition)) {
                    transactionListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        // The info panel is shown by tapping the info text and hidden again by the close icon.
        transactionInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoLayout.setVisibility(View.VISIBLE);
            }
        });

        closeInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoLayout.setVisibility(View.GONE);
            }
        });

        toggleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // finish() closes this activity and returns to whatever screen is beneath it.
                finish();
            }
        });
    }
}
