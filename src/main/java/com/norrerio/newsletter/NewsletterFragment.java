/*
 * Shows newsletters in a list that loads more pages as the user scrolls, and opens a tapped
 * newsletter's PDF URL in NewsletterFullview. onViewCreated binds the adapter to a shared list
 * and, if there is internet, requests the first page behind a progress dialog.
 * runNewsletterService builds or reuses a NewsletterRequest and marks it sent; the listener
 * appends each successful page to the list, refreshes the adapter and clears the sent flag. The
 * scroll listener asks for the next page when the end of the list is visible, no request is
 * pending and fewer items than the server's total are loaded.
 */
package com.norrerio.newsletter;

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
import com.evbetia.service.newsletter.request.Newsletter;
import com.evbetia.service.newsletter.request.NewsletterListener;
import com.evbetia.service.newsletter.request.NewsletterRequest;
import com.evbetia.service.newsletter.request.NewsletterResponse;
import com.evbetia.service.newsletter.request.NewsletterServiceManager;
import com.evbetia.service.pagination.PaginationInfo;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * NewsletterFragment shows the paged list of newsletters.
 */
public class NewsletterFragment extends BaseFragment {

    private List<Newsletter> newslettersList;
    private NewsletterAdapter newsletterAdapter;
    private ListView newsletterListview;
    private NewsletterRequest newsletterRequest;
    /**
     * Pagination from the latest successful response; the scroll listener reads its total record
     * count, which is why that listener is only attached inside a successful onResponse, after
     * this is set.
     */
    private PaginationInfo paginationInfo;
    /**
     * True only while the pending request is the first-page load; only then does the listener
     * dismiss the progress dialog, since later pages never show one.
     */
    private boolean isFirstTime;

    /**
     * Initialize the views
     *
     */
    @Override
    protected void initViews() {
        newsletterListview = (ListView) getView().findViewById(R.id.general_listview);
        // The adapter is built over this same list, so onResponse appends to it instead of
        // replacing it.
        newslettersList = new ArrayList<Newsletter>();
    }

    /**
     * Fragment method to create the view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((NewsletterActivity) getActivity()).setTitle(getString(R.string.newsletter_pagename), true, false,1);
        return inflater.inflate(R.layout.general_listview_activity, null);
    }

    /**
     * Fragment method called once the view is created; sets up the list and loads the first page
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on initViews having already set newsletterListview and newslettersList.
        newsletterAdapter = new NewsletterAdapter(getActivity(), newslettersList);
        newsletterListview.setAdapter(newsletterAdapter);
        newsletterListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Newsletter letter = (Newsletter) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(),NewsletterFullview.class);
                intent.putExtra("newsletter_url", letter.getPdfUrl());
                startActivity(intent);
            }
        });
        // With no connection no request is made, so the list stays empty and the scroll listener
        // is never attached.
        if (!ConnectivityHelper.isActiveInternet(getActivity())) {
            VolleyErrorSupport.noInternet(getActivity());
        } else {
            runNewsletterService(true);
        }
    }

    /**
     * Volley listener for returning the response
     */
    NewsletterListener newsletterListener = new NewsletterListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Clearing the flag lets the scroll listener ask for the same page again on a later
            // scroll.
            newsletterRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
            VolleyErrorSupport.volleyOnError(error, getActivity());
        }

        @Override
        public void onInterNetConnectionFailured() {
            newsletterRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onResponse(NewsletterResponse response) {
            if (isFirstTime) {
                dismissProgressDialog();
            }
            if (response.isSuccess()) {
                paginationInfo = response.getPagination();
                // The scroll listener is attached when a success arrives while the list is still
                // empty, so it never runs with paginationInfo unset.
                if (newslettersList.isEmpty()) {
                    newsletterListview.setOnScrollListener(new NewsletterScrollListener());
                }
                newslettersList.addAll(response.getNewsletter());
                newsletterAdapter.notifyDataSetChanged();
            } else {
                Alert.showAlert(getActivity(), null, response.getErrorMessage());
            }

            // Cleared only after the items are appended, so the next request computes its start
            // index from the new count.
            newsletterRequest.setRequestSent(false);
        }
    };

    /**
     * Method to trigger service call
     *
     * @param isFirstTime
     */
    public void runNewsletterService(boolean isFirstTime) {
        // A first-time call starts over with a fresh request at index 0. Later calls reuse the
        // existing request.
        this.isFirstTime = isFirstTime;
        if (isFirstTime || newsletterRequest == null) {
            newsletterRequest = new NewsletterRequest();
        }
        newsletterRequest.setSortType("latest");
        // The user type is read on every call, so each page follows the current login state.
        newsletterRequest.setUserType(Authentication.getInstance().getUserType());
        if (isFirstTime) {
            newsletterRequest.setStartIndex(0);
        } else {
            // A later page is the one after the pages already shown, so a page that failed is
            // asked for again. With 10 results per page, the first load sends 0, the second 1
            // and the third 2.
            newsletterRequest.setStartIndex(newsletterAdapter.getCount() / 10);
        }
        newsletterRequest.setResultPerPage(10);
        if (isFirstTime) {
            showProgressDialog();
        }
        // Set before the call so that onScroll, which fires many times while scrolling, does not
        // start a second request for the same page.
        newsletterRequest.setRequestSent(true);
        NewsletterServiceManager.executeNewsletterService(getActivity(), newsletterRequest, newsletterListener);
    }

    /**
     * ScrollListener to page the newsletters
     */
    class NewsletterScrollListener implements AbsListView.OnScrollListener {

        /**
         * Only scroll position matters here; state changes are ignored.
         */
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: with 10 items loaded and 6 visible from index 4, 4 + 6 >= 10 means the end
            // is reached; if the server reports 25 records and no request is pending, the page
            // with start index 1 is requested.
            if (firstVisibleItem + visibleItemCount >= totalItemCount &&
                    !newsletterRequest.isRequestSent() && newsletterAdapter.getCount() <
                    paginationInfo.getTotalRecords()) {
                runNewsletterService(false);
            }
        }
    }
}
