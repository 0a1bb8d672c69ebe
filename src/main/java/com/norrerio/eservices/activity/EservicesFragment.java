/*
 * Shows the e-service list page by page and opens a chosen entry's PDF address in
 * EservicesFullview. runEserviceService builds a request for 10 rows starting either at 0 or at
 * the current row count. The listener appends each successful page to the list the adapter shares.
 * A scroll listener, attached after the first successful page, asks for the next page when the end
 * is reached. The request's requestSent flag, set before sending and cleared in every callback,
 * keeps at most one load in flight.
 */
package com.norrerio.eservices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.eservices.request.Eservices;
import com.evbetia.service.eservices.request.EservicesListener;
import com.evbetia.service.eservices.request.EservicesRequest;
import com.evbetia.service.eservices.request.EservicesResponse;
import com.evbetia.service.eservices.request.EservicesServiceManager;
import com.evbetia.service.pagination.PaginationInfo;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class EservicesFragment extends BaseFragment {

    private EservicesAdapter eservicesAdapter;
    private PaginationInfo paginationInfo;
    private EservicesRequest eservicesRequest;
    private List<Eservices> eservices = new ArrayList<Eservices>();
    private ListView eservicesListView;
    /**
     * Records whether the load in flight is the first page; the callbacks read it to decide
     * whether a progress dialog needs dismissing.
     */
    private boolean isFirstTime;

    @Override
    protected void initViews() {
        eservicesListView = (ListView) getView().findViewById(R.id.general_listview);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EservicesListActivity) getActivity()).setTitle(getString(R.string.eservices_pagetitle), true, false, 1);
        return inflater.inflate(R.layout.general_listview_activity, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment ends the life of the adapter's shared icon bitmap, so no row may draw it
        // after this.
        eservicesAdapter.bitmap.recycle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eservicesAdapter = new EservicesAdapter(getActivity(), eservices);
        eservicesListView.setAdapter(eservicesAdapter);
        eservicesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                Eservices eservice = (Eservices) adapter.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), EservicesFullview.class);
                // Only the PDF address is passed on, under the key "eservices_url".
                intent.putExtra("eservices_url", eservice.getPdfUrl());
                startActivity(intent);
            }
        });

        if (!ConnectivityHelper.isActiveInternet(getActivity()))
            VolleyErrorSupport.noInternet(getActivity());
        else
            runEserviceService(true);
    }

    /**
     * This method is used to execute service to fetch eservices data from the service.
     *
     * @param isFirstTime boolean value whether it is First page or not.
     */
    private void runEserviceService(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
        eservicesRequest = new EservicesRequest();
        eservicesRequest.setSortType("latest");
        eservicesRequest.setUserType(Authentication.getInstance().getUserType());
        // the first index starts from 0.
        if (isFirstTime) {
            eservicesRequest.setStartIndex(0);
        } else {
            // This starts the next page after the rows already held. For example, with 10 rows
            // loaded the start index is 10.
            eservicesRequest.setStartIndex(this.eservicesAdapter.getCount());
        }
        // request 10 items per page
        eservicesRequest.setResultPerPage(10);
        if (isFirstTime)
            showProgressDialog();
        // Set before sending so that onScroll, which checks this flag, cannot start a second load
        // in the meantime.
        eservicesRequest.setRequestSent(true);
        EservicesServiceManager.executeEserviceService(getActivity(), eservicesRequest, eservicesListener);
    }


    /**
     * implementation of eservices listener to observe events.
     */
    EservicesListener eservicesListener = new EservicesListener() {
        @Override
        public void onInterNetConnectionFailured() {
            // Clearing the flag lets a later scroll retry the same page. No alert is shown on this
            // path.
            eservicesRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onResponse(EservicesResponse response) {
            if (isFirstTime) {
                dismissProgressDialog();
            }

            if (response.isSuccess()) {
                paginationInfo = response.getPagination();
                // The scroll listener is attached only for the first successful page.
                // paginationInfo is assigned just above, so it is never null when onScroll reads
                // it.
                if (eservices.isEmpty()) {
                    eservicesListView.setOnScrollListener(new EservicesScrollListener());
                }
                eservices.addAll(response.getEservices());
                eservicesAdapter.notifyDataSetChanged();
            } else {
                Alert.showAlert(getActivity(), null, response.getErrorMessage());
            }

            // Cleared after both success and failure, so a failed page can be requested again by
            // scrolling.
            eservicesRequest.setRequestSent(false);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            eservicesRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
            VolleyErrorSupport.volleyOnError(error, getActivity());
        }
    };

    /**
     * This class is used to add scroll listeners to list view.
     * onScroll method will be called when list view is scrolled.
     */
    class EservicesScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads only when the last visible row reaches the end, no request is in flight, and
            // fewer rows are held than the server's total. For example, with 10 of 25 rows held,
            // first visible 3 and 7 visible, 3+7 >= 10, so the next page loads from index 10. At
            // 25 of 25 rows, loading stops.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount && !eservicesRequest.isRequestSent()
                    && eservicesAdapter.getCount() < paginationInfo.getTotalRecords()) {
                runEserviceService(false);
            }
        }
    }
}
