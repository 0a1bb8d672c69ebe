/*
 * Shows vacancies in a paged list: the first page loads when the view is created, and further
 * pages load as the user scrolls to the bottom. runVacanciesService builds each request and marks
 * it sent. The shared listener clears that mark on every outcome, appends successful results to
 * vacanciesList, which the adapter displays, and stores the pagination info. The scroll listener
 * is attached only after the first successful page, and asks for more only when nothing is pending
 * and fewer items are shown than the total records. Tapping a row opens ShowVacanciesFullview with
 * the vacancy's fields as extras.
 */
package com.norrerio.showvacancies;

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
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.showvacancies.request.ShowVacancies;
import com.evbetia.service.showvacancies.request.ShowVacanciesListener;
import com.evbetia.service.showvacancies.request.ShowVacanciesRequest;
import com.evbetia.service.showvacancies.request.ShowVacanciesResponse;
import com.evbetia.service.showvacancies.request.ShowVacanciesServiceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class ShowVacanciesFragment extends BaseFragment {

    private ListView vacanciesListView;

    private List<ShowVacancies> vacanciesList;
    private ShowVacanciesAdapter showVacanciesAdapter;

    private PaginationInfo paginationInfo;

    /**
     * True only for the run started from onViewCreated; it limits showing and dismissing the
     * progress dialog to that first load.
     */
    private boolean isFirstTime;

    /**
     * Replaced on each run; its requestSent flag is what keeps the scroll listener from sending
     * overlapping requests.
     */
    private ShowVacanciesRequest showVacanciesRequest;

    ShowVacanciesListener showVacanciesListener = new ShowVacanciesListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Cleared on every outcome so further scrolling can send the request again.
            showVacanciesRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
            VolleyErrorSupport.volleyOnError(volleyError, getActivity());
        }

        @Override
        public void onInterNetConnectionFailured() {
            showVacanciesRequest.setRequestSent(false);
            if (isFirstTime) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onResponse(ShowVacanciesResponse response) {
            if (isFirstTime) {
                dismissProgressDialog();
            }
            if (response.isSuccess()) {
                paginationInfo = response.getPagination();
                // The scroll listener is attached only when the first batch arrives, so onScroll
                // never reads paginationInfo before it is set; later batches skip this.
                if (vacanciesList.isEmpty()) {
                    vacanciesListView.setOnScrollListener(new ShowVacanciesScrollListener());
                }
                vacanciesList.addAll(response.getVacancies());
                showVacanciesAdapter.notifyDataSetChanged();
            } else {
                Alert.showAlert(getActivity(), null, response.getErrorMessage());
            }
            showVacanciesRequest.setRequestSent(false);
        }
    };

    @Override
    protected void initViews() {
        // onViewCreated uses both vacanciesListView and vacanciesList, so this must have run
        // before that body.
        vacanciesListView = (ListView) getView().findViewById(R.id.general_listview);
        vacanciesList = new ArrayList<ShowVacancies>();
    }

    /**
     * Requires the host activity to be a ShowVacanciesActivity, since the title is set through a
     * cast to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ShowVacanciesActivity) getActivity()).setTitle(getString(R.string.show_vac_pagename), true, false, 1);
        return inflater.inflate(R.layout.general_listview_activity, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the same list instance the listener appends to, so notifyDataSetChanged
        // is enough to show new pages.
        showVacanciesAdapter = new ShowVacanciesAdapter(getActivity(), vacanciesList);
        vacanciesListView.setAdapter(showVacanciesAdapter);

        vacanciesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ShowVacancies vacancies = (ShowVacancies) parent.getItemAtPosition(position);
                Intent in = new Intent(getActivity(), ShowVacanciesFullview.class);
                in.putExtra("career_reg_regno", vacancies.getJobReferenceNumber());
                in.putExtra("career_reg_dateposted", vacancies.getJobDatePosted());
                in.putExtra("career_reg_datelast", vacancies.getJobLastDate());
                in.putExtra("career_reg_nation", vacancies.getJobNationality());
                in.putExtra("career_reg_jobtitle", vacancies.getJobTitle());
                in.putExtra("career_reg_experience", vacancies.getJobExperience());
                in.putExtra("career_reg_qualification", vacancies.getJobMinimumQualification());
                in.putExtra("career_reg_description", vacancies.getJobDescription());
                startActivity(in);
            }
        });

        // With no connection nothing is requested and no scroll listener is attached, so the list
        // stays empty.
        if (!ConnectivityHelper.isActiveInternet(getActivity())) {
            VolleyErrorSupport.noInternet(getActivity());
        } else {
            runVacanciesService(true);
        }
    }

    /**
     * The start index sent is the number of full pages of 10 already shown: 20 items give index 2,
     * and 25 items also give 2. The first load always sends 0.
     */
    public void runVacanciesService(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
        // The next page follows the pages already shown, so a page that failed is asked for again
        int shownPages = showVacanciesAdapter.getCount() / 10;
        showVacanciesRequest = new ShowVacanciesRequest();
        showVacanciesRequest.setSortType("latest");
        showVacanciesRequest.setUserType(Authentication.getInstance().getUserType());
        if (isFirstTime) {
            showVacanciesRequest.setStartIndex(0);
        } else {
            showVacanciesRequest.setStartIndex(shownPages);
        }
        showVacanciesRequest.setResultPerPage(10);
        if (isFirstTime) {
            showProgressDialog();
        }
        // Set before executing so onScroll calls arriving in the meantime see a pending request.
        showVacanciesRequest.setRequestSent(true);
        ShowVacanciesServiceManager.executeShowVacanciesService(getActivity(), showVacanciesRequest, showVacanciesListener);
    }


    class ShowVacanciesScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads more when the last visible row reaches the end (first 5 plus 5 visible is at
            // least 10 total), no request is pending, and the adapter holds fewer items than
            // paginationInfo's total records.
            if (((firstVisibleItem + visibleItemCount) >= totalItemCount) && !showVacanciesRequest.isRequestSent() && (showVacanciesAdapter.getCount() < paginationInfo.getTotalRecords())) {
                runVacanciesService(false);
            }
        }
    }

}
