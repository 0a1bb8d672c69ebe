/*
 * Loads the signed-in customer's transaction history and then their bill dues. It flattens both
 * into one list of TransactionHistoryModel rows and shows that list in a ListView with All,
 * General and Reserve filters. onPostCreate starts the history request, and its listener chains to
 * the dues request unless the connection fails, so transaction rows are appended to outputList
 * before due rows. outputList holds every row, while intentList holds the rows on screen in
 * adapter order, so a tapped position can be mapped back to its model. One progress dialog spans
 * both requests and is closed by the dues callbacks or by a history connection failure.
 */
package com.norrerio.transaction.history;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.jalvedex.shapes.ShapesDrawable;
import com.evbetia.service.customer.due.request.CustomerDue;
import com.evbetia.service.customer.due.request.CustomerDueListener;
import com.evbetia.service.customer.due.request.CustomerDueRequest;
import com.evbetia.service.customer.due.request.CustomerDueResponse;
import com.evbetia.service.customer.due.request.CustomerDueServiceManager;
import com.evbetia.service.transaction.history.request.TransactionHistory;
import com.evbetia.service.transaction.history.request.TransactionHistoryListener;
import com.evbetia.service.transaction.history.request.TransactionHistoryRequest;
import com.evbetia.service.transaction.history.request.TransactionHistoryResponse;
import com.evbetia.service.transaction.history.request.TransactionHistoryServiceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.bill.due.BillDueFullview;
import com.norrerio.volley.error.MD5Generator;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity {

    private ListView transactionListView;

    private TextView noListTextView,
            customerNameIDTextView;

    private Button allButton,
            generalButton,
            reserveButton;

    /**
     * These hold the raw lists returned by the two services; addTransactionList and addDueList
     * build display rows from them.
     */
    private List<TransactionHistory> transactionsList;
    private List<CustomerDue> duesList;
    /**
     * outputList accumulates the rows from both responses. intentList must always match the list
     * given to the current adapter, because onItemClick indexes into it by position.
     */
    private List<TransactionHistoryModel> outputList, intentList;

    private TransactionHistoryListAdapter listAdapter;
    private Authentication authentication;
    /**
     * This is reassigned for every row built, so after loading it refers to the last row created.
     */
    private TransactionHistoryModel transactionHistoryModel;

    private TransactionHistoryRequest historyRequest;
    private CustomerDueRequest dueRequest;

    /**
     * The lists and request objects are created before any request or click can use them. The All
     * button starts in the selected style and the other two in the unselected style.
     */
    @Override
    protected void initViews() {
        authentication = Authentication.getInstance();
        transactionHistoryModel = new TransactionHistoryModel();
        outputList = new ArrayList<>();
        intentList = new ArrayList<>();
        historyRequest = new TransactionHistoryRequest();
        dueRequest = new CustomerDueRequest();

        transactionListView = (ListView) findViewById(R.id.transaction_list_listview);
        noListTextView = (TextView) findViewById(R.id.transaction_no_list);
        allButton = (Button) findViewById(R.id.transaction_all_button);
        generalButton = (Button) findViewById(R.id.transaction_general_button);
        reserveButton = (Button) findViewById(R.id.transaction_reserve_button);
        customerNameIDTextView = (TextView) findViewById(R.id.transaction_customer_nameid_text);

        setTitle(getString(R.string.transaction_history_pagetitle), true, false, 1);
        ShapesDrawable.drawBorder(allButton, "#999999", 0xDDFFFFFF, 3, 5);
        allButton.setTextColor(Color.parseColor("#ffffff"));
        ShapesDrawable.drawBorder(generalButton, 0xAAFFFFFF, 5);
        ShapesDrawable.drawBorder(reserveButton, 0xAAFFFFFF, 5);

        fontAssign();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history_activity);
        initViews();

        // A guest sees the login prompt in noListTextView; otherwise the header shows the user
        // name and customer ID taken from Authentication.
        if (authentication.isGuestUser()) {
            noListTextView.setText(getString(R.string.transaction_kindly_login));
            noListTextView.setVisibility(View.VISIBLE);
        } else {
            customerNameIDTextView.setText("Bills and Transactions: " + authentication.getUserName() + " ( " + authentication.getCustomerID() + ")");
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Requests start here, after the views exist. The click listeners below are attached while
        // the request may still be in flight.
        runTransactionHistoryService();

        transactionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // intentList, not outputList, is indexed so the position matches whichever
                // filtered list the adapter was built from. Rows typed "transaction" open the full
                // transaction view, and every other type opens the bill due view.
                if (intentList.get(position).getType().equals("transaction")) {
                    Intent intent = new Intent(getBaseContext(), TransactionHistoryFullviewActivity.class);
                    int currentPosition;

                    // Only the parity of the row is passed on: position 4 sends 0 and position 7
                    // sends 1.
                    if ((position % 2) == 0) {
                        currentPosition = 0;
                    } else {
                        currentPosition = 1;
                    }
                    intent.putExtra("payment", intentList.get(position));
                    intent.putExtra("position", currentPosition);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getBaseContext(), BillDueFullview.class);
                    intent.putExtra("bill", intentList.get(position));
                    startActivity(intent);
                }
            }
        });

        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intentList now refers to the same list object as outputList rather than to a
                // copy.
                intentList = outputList;
                showProgressDialog();
                ShapesDrawable.drawBorder(generalButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(reserveButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(allButton, "#999999", 0xDDFFFFFF, 3, 5);
                listAdapter = new TransactionHistoryListAdapter(getBaseContext(), outputList);
                transactionListView.setAdapter(listAdapter);
                dismissProgressDialog();
            }
        });

        generalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getGeneralList is called again below for the adapter, which gives a second list
                // with the same rows in the same order, so positions in intentList still line up
                // with the adapter.
                intentList = getGeneralList("transaction");
                showProgressDialog();
                // The chosen filter gets the thicker coloured border, and the other two buttons
                // are reset to the plain border.
                ShapesDrawable.drawBorder(allButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(reserveButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(generalButton, "#04A15C", 0xDDFFFFFF, 3, 5);
                listAdapter = new TransactionHistoryListAdapter(getBaseContext(), getGeneralList("transaction"));
                transactionListView.setAdapter(listAdapter);
                dismissProgressDialog();
            }
        });

        reserveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This works the same way as the General filter but keeps only rows typed "due".
                intentList = getGeneralList("due");
                showProgressDialog();
                ShapesDrawable.drawBorder(allButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(generalButton, 0xAAFFFFFF, 5);
                ShapesDrawable.drawBorder(reserveButton, "#32A7D6", 0xDDFFFFFF, 3, 5);
                listAdapter = new TransactionHistoryListAdapter(getBaseContext(), getGeneralList("due"));
                transactionListView.setAdapter(listAdapter);
                transactionListView.setVisibility(View.VISIBLE);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Both services take the customer ID plus an MD5 of that same ID as the secure hash; the
     * history request also sends the property code. The progress dialog opened here stays up until
     * the dues request reports back.
     */
    private void runTransactionHistoryService() {
        historyRequest.setCustomerID(authentication.getCustomerID());
        historyRequest.setPropertyCode(authentication.getPropertyCode());
        historyRequest.setSecureHash(MD5Generator.md5(authentication.getCustomerID()));
        showProgressDialog();
        TransactionHistoryServiceManager.executeTransactionHistoryService(getBaseContext(), historyRequest, historyListener);
    }

    TransactionHistoryListener historyListener = new TransactionHistoryListener() {

        @Override
        public void onResponse(final TransactionHistoryResponse response) {

            // On a failed service status the server's message is shown, but the dues request still
            // runs, so dues can still appear.
            if (response.isFarvisionSuccess()) {
                transactionsList = response.getTransactionHistories();
                addTransactionList(transactionsList);
            } else {
                Alert.showAlert(TransactionHistoryActivity.this, "", response.getFarvisionErrorMessage());
            }
            // Dues are requested only after the history answer arrives, which keeps transaction
            // rows ahead of due rows in outputList.
            runBillDueService();
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            // Dues are still loaded when the history request fails
            runBillDueService();
        }

        @Override
        public void onInterNetConnectionFailured() {
            // A connection failure ends the chain here, and the dues request is not made.
            dismissProgressDialog();
            Alert.showAlert(TransactionHistoryActivity.this, "", getString(R.string.internet));
        }
    };

    private void fontAssign() {
        FontUtil.setRobotoBoldFont(customerNameIDTextView);
        FontUtil.setRobotoBoldFont(noListTextView);
        FontUtil.setRobotoBoldFont(allButton);
        FontUtil.setRobotoBoldFont(generalButton);
        FontUtil.setRobotoBoldFont(reserveButton);
    }

    /**
     * Returns a new list of the rows in outputList whose type equals the given one, keeping their
     * order. TextUtils.equals treats two nulls as equal, so a row with a null type never matches
     * "transaction" or "due". For example, types [transaction, due, transaction] filtered by
     * "transaction" give rows 0 and 2.
     */
    private List<TransactionHistoryModel> getGeneralList(String transactionOrDue) {
        List<TransactionHistoryModel> details = new ArrayList<>();

        for (int i = 0; i < outputList.size(); i++) {
            if (TextUtils.equals(outputList.get(i).getType(), transactionOrDue)) {
                details.add(outputList.get(i));
            }
        }

        return details;
    }

    private void runBillDueService() {
        dueRequest.setCustomerID(authentication.getCustomerID());
        dueRequest.setSecureHash(MD5Generator.md5(authentication.getCustomerID()));
        CustomerDueServiceManager.executeCustomeInfoService(getBaseContext(), dueRequest, listener);
    }

    CustomerDueListener listener = new CustomerDueListener() {

        @Override
        public void onResponse(final CustomerDueResponse response) {

            // The dialog is dismissed before the result is checked, so it closes on both success
            // and service failure.
            dismissProgressDialog();
            if (response.isFarvisionSuccess()) {
                duesList = response.getCustomerDue();
                addDueList(duesList);
            } else {
                Alert.showAlert(TransactionHistoryActivity.this, "", response.getFarvisionErrorMessage());
            }
            // Every loaded row is appended to intentList so that taps map onto the full list now
            // given to the adapter. On a service failure the list still shows whatever transaction
            // rows were already loaded.
            intentList.addAll(outputList);

            listAdapter = new TransactionHistoryListAdapter(getBaseContext(), outputList);
            transactionListView.setAdapter(listAdapter);
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            dismissProgressDialog();
            // Error display is handed to VolleyErrorSupport, and no adapter is set on this path.
            VolleyErrorSupport.volleyOnError(error, TransactionHistoryActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(TransactionHistoryActivity.this, "", getString(R.string.internet));
        }
    };

    /**
     * Flattens each history into one row per invoice detail, and each row also carries its parent
     * history. For example, two histories with three and one invoice details add four rows to
     * outputList, all typed "transaction". It appends to and returns the shared outputList rather
     * than a new list.
     */
    private List<TransactionHistoryModel> addTransactionList(List<TransactionHistory> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getInvoiceDetails().size(); j++) {
                transactionHistoryModel = new TransactionHistoryModel();
                transactionHistoryModel.setDescription(list.get(i).getInvoiceDetails().get(j).getInvoiceDetails());
                transactionHistoryModel.setAmount(list.get(i).getInvoiceDetails().get(j).getInvoiceAmount());
                transactionHistoryModel.setInvoiceNo(list.get(i).getInvoiceDetails().get(j).getInvoiceNo());
                transactionHistoryModel.setDate(list.get(i).getInvoiceDetails().get(j).getInvoiceDate());
                transactionHistoryModel.setType("transaction");
                transactionHistoryModel.setHistories(list.get(i));
                outputList.add(transactionHistoryModel);
            }
        }

        return outputList;
    }

    /**
     * Adds one row per customer due, typed "due" and carrying the original due object, after any
     * transaction rows already in outputList.
     */
    private List<TransactionHistoryModel> addDueList(List<CustomerDue> list) {
        for (int i = 0; i < list.size(); i++) {
            transactionHistoryModel = new TransactionHistoryModel();
            transactionHistoryModel.setDescription(list.get(i).getCustomerRevenueHead());
            transactionHistoryModel.setAmount(list.get(i).getCustomerInvoiceAmount());
            transactionHistoryModel.setInvoiceNo(list.get(i).getCustomerInvoiceNo());
            transactionHistoryModel.setDate(list.get(i).getCustomerInvoiceDate());
            transactionHistoryModel.setCustomerDues(list.get(i));
            transactionHistoryModel.setType("due");
            outputList.add(transactionHistoryModel);
        }

        return outputList;
    }
}
