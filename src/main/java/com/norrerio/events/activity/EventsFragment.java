/*
 * Shows a paged list of events from a remote events service and fetches further pages as the user
 * scrolls to the bottom. initViews finds the list view and creates the events list, and
 * onViewCreated wraps that same list in the adapter and asks for the first page if the device is
 * online. runEventsService sends a request for ten results, starting at 0 or at the number already
 * shown, and eventsListener appends each successful page to the shared list. The scroll listener
 * is attached once the first page succeeds and asks for the next page only when no request is in
 * flight and the server reports more records. Tapping a row opens the detail screen with that
 * event's fields.
 */
package com.norrerio.events.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.events.request.Events;
import com.evbetia.service.events.request.EventsListener;
import com.evbetia.service.events.request.EventsRequest;
import com.evbetia.service.events.request.EventsResponse;
import com.evbetia.service.events.request.EventsServiceManager;
import com.evbetia.service.pagination.PaginationInfo;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BaseFragment {
	private EventsRequest eventsRequest;
	private ListView eventsListView;
	private EventsListAdapter eventsListAdapter;
	/**
	 * The same list instance is handed to the adapter, so adding to it and then calling
	 * notifyDataSetChanged is how new pages appear.
	 */
	private List<Events> events;
	/**
	 * Stays null until a successful response; onScroll reads its total, which is safe only because
	 * the scroll listener is attached in the same step that sets it.
	 */
	private PaginationInfo paginationInfo;
	/**
	 * True while the current request is for the first page; the callbacks use it so they only
	 * dismiss the progress dialog that first-page loads show.
	 */
	private boolean isFirstTime;

	@Override
	protected void initViews() {
		eventsListView = (ListView) getView().findViewById(
				R.id.general_listview);
		events = new ArrayList<Events>();
		LayoutAnimationController controller = AnimationUtils
				.loadLayoutAnimation(getActivity(),
						R.anim.layout_transition);
		eventsListView.setLayoutAnimation(controller);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((EventsActivity) getActivity()).setTitle(
				getString(R.string.events_pagename), true, false, 1);
		return inflater.inflate(R.layout.general_listview_activity, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// eventsListView and events are used just below, so initViews must already have assigned
		// them by this point.
		super.onViewCreated(view, savedInstanceState);
		eventsListAdapter = new EventsListAdapter(getActivity(), events);
		eventsListView.setAdapter(eventsListAdapter);
		eventsListView.setOnItemClickListener(new EventsItemClick());
		// When offline, no request is sent and the list stays empty, so the scroll listener is
		// never attached.
		if (!ConnectivityHelper.isActiveInternet(getActivity())) {
			VolleyErrorSupport.noInternet(getActivity());
		} else {
			runEventsService(true);
		}
	}

	/**
	 * Builds and sends one page request; pass true to load from the start with a progress dialog,
	 * or false to append the next page silently.
	 */
	public void runEventsService(boolean isFirstTime) {
		this.isFirstTime = isFirstTime;
		eventsRequest = new EventsRequest();
		eventsRequest.setSortType("latest");
		eventsRequest.setUserType(Authentication.getInstance().getUserType());
		if (isFirstTime) {
			eventsRequest.setStartIndex(0);
		} else {
			// Worked example: with 10 items loaded, the next request asks for start index 10.
			eventsRequest.setStartIndex(eventsListAdapter.getCount());
		}

		eventsRequest.setResultPerPage(10);
		if (isFirstTime) {
			showProgressDialog();
		}
		// Marks the request as in flight before sending so onScroll cannot start a second one;
		// every callback below clears it again.
		eventsRequest.setRequestSent(true);
		EventsServiceManager.executeEventsService(getActivity(), eventsRequest,
				eventsListener);
	}

	EventsListener eventsListener = new EventsListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			eventsRequest.setRequestSent(false);
			if (isFirstTime) {
				dismissProgressDialog();
			}
			VolleyErrorSupport.volleyOnError(error, getActivity());
		}

		@Override
		public void onInterNetConnectionFailured() {
			eventsRequest.setRequestSent(false);
			if (isFirstTime) {
				dismissProgressDialog();
			}
		}

		@Override
		public void onResponse(EventsResponse response) {
			if (isFirstTime) {
				dismissProgressDialog();
			}
			if (response.isSuccess()) {
				paginationInfo = response.getPagination();
				// Attaching only while the list is still empty means the scroll listener is added
				// once, on the first successful page, rather than once per page.
				if (events.isEmpty()) {
					eventsListView
							.setOnScrollListener(new EventsScrollListener());
				}
				events.addAll(response.getEvents());
				eventsListAdapter.notifyDataSetChanged();
			} else {
				Alert.showAlert(getActivity(), null, response.getErrorMessage());
			}
			// Cleared only after appending, so a scroll event during this callback sees the old
			// count and cannot request the same start index twice.
			eventsRequest.setRequestSent(false);
		}
	};

	class EventsScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: 4 + 6 visible rows against 10 total gives 10 >= 10, so the bottom is
			// reached; with 10 loaded, no request in flight and 25 total records, a page starting
			// at 10 is requested. Once 25 are loaded, no further requests are made.
			if ((firstVisibleItem + visibleItemCount >= totalItemCount)
					&& (!eventsRequest.isRequestSent())
					&& eventsListAdapter.getCount() < paginationInfo
							.getTotalRecords()) {
				runEventsService(false);
			}
		}
	}

	class EventsItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view,
				int position, long id) {
			// The extra keys below must match the ones EventsFullView reads.
			Events events = (Events) adapter.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), EventsFullView.class);
			intent.putExtra("events_title", events.getEventsTitle());
			intent.putExtra("events_url", events.getImageUrl());
			intent.putExtra("events_description", events.getEventsDescription());
			intent.putExtra("events_date", events.getDate());
			startActivity(intent);
		}
	}
}
