/*
 * Shows a paged news feed in a list and a grid that share one backing list, with icons switching
 * which one is visible. When the view is created it fetches the first page behind a progress
 * dialog, unless there is no connection. Each successful response stores the pagination info and
 * appends items to the shared list, refreshing both adapters; scrolling to the end requests the
 * next page starting at the current count. The request's sent flag, set before sending and cleared
 * in every callback, keeps a second page request from starting while one is in flight. Tapping an
 * item opens the full view with its fields as extras.
 */
package com.norrerio.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.news.listeners.NewsListener;
import com.evbetia.service.news.request.NewsRequest;
import com.evbetia.service.news.request.NewsServiceManager;
import com.evbetia.service.news.response.News;
import com.evbetia.service.news.response.NewsResponse;
import com.evbetia.service.pagination.PaginationInfo;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.news.activity.NewsFullView;
import com.norrerio.news.adapter.NewsGridAdapter;
import com.norrerio.news.adapter.NewsListAdapter;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

	private ListView newsListView;
	private GridView newsGridView;
	private NewsListAdapter newsAdapter;
	private NewsRequest newsRequest;
	private PaginationInfo paginationInfo;
	private NewsGridAdapter gridAdapter;
	private LinearLayout toggle;
	private ImageView listImageView, gridImageView;
	private TextView titleTextView;
	/**
	 * The one list both adapters read; responses append to it and never replace it.
	 */
	private List<News> news = new ArrayList<News>();
	/**
	 * Remembers whether the request in flight is the initial load, so the callbacks dismiss the
	 * progress dialog only for that one.
	 */
	private boolean isFirstTime;
	@Override
	protected void initViews() {
		newsListView = (ListView) getView().findViewById(R.id.news_list_view);
		newsGridView = (GridView) getView().findViewById(R.id.news_grid_view);
		toggle = (LinearLayout) getView().findViewById(R.id.news_toggle_icon);
		listImageView = (ImageView) getView().findViewById(R.id.news_list_icon);
		gridImageView = (ImageView) getView().findViewById(R.id.news_grid_icon);
		titleTextView = (TextView) getView().findViewById(R.id.news_page_title);
		fontAssign();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.news_fragment_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		newsAdapter = new NewsListAdapter(getActivity(), news);
		gridAdapter = new NewsGridAdapter(getActivity(), news);
		newsListView.setAdapter(newsAdapter);
		newsGridView.setAdapter(gridAdapter);
		newsListView.setOnItemClickListener(new NewsItemClick());
		newsGridView.setOnItemClickListener(new NewsItemClick());
		titleTextView.setText(getString(R.string.news_pagetitle));
		// The toggle closes the hosting activity rather than switching views.
		toggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();

			}
		});
		gridImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				newsGridView.setVisibility(View.VISIBLE);
				newsListView.setVisibility(View.GONE);

			}
		});
		listImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				newsListView.setVisibility(View.VISIBLE);
				newsGridView.setVisibility(View.GONE);

			}
		});
		// Without a connection no request is made, so the scroll listeners are never attached and
		// paging cannot start.
		if (!ConnectivityHelper.isActiveInternet(getActivity())) {
			VolleyErrorSupport.noInternet(getActivity());
		} else {
			runNewsService(true);
		}
	}

	private void fontAssign() {
		FontUtil.setRobotoBoldFont(titleTextView);

	}

	NewsListener newsListener = new NewsListener() {

		@Override
		public void onResponse(NewsResponse response) {
			if (isFirstTime) {
				dismissProgressDialog();
			}
			if (response.isSuccess()) {
				paginationInfo = response.getPagination();
				// Scroll listeners are attached only while the list is still empty, normally on
				// the first success, and only after paginationInfo is assigned just above, so it
				// is set before onScroll can use it.
				if(news.isEmpty()){
					newsListView.setOnScrollListener(new NewsScrollListener());
					newsGridView.setOnScrollListener(new NewsScrollListener());
				}
				news.addAll(response.getNews());
				newsAdapter.notifyDataSetChanged();
				gridAdapter.notifyDataSetChanged();
			} else {
				Alert.showAlert(getActivity(), null,
						response.getErrorMessage());
			}
			// Cleared on success and on an error message alike, so later scrolls can request
			// again.
			newsRequest.setRequestSent(false);
		}

		@Override
		public void onInterNetConnectionFailured() {
			// Clearing the flag here is what lets a later scroll retry after a connection failure.
			newsRequest.setRequestSent(false);
			if (isFirstTime) {
				dismissProgressDialog();
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			newsRequest.setRequestSent(false);
			if (isFirstTime) {
				dismissProgressDialog();
			}
			VolleyErrorSupport
					.volleyOnError(error, getActivity());

		}
	};

	// Loads the next page once the end of the list is reached and more records remain
	class NewsScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: firstVisible 5 and visible 5 with total 10 give 10 >= 10; with 25 total
			// records, 10 items loaded and no request pending, the next page is fetched. Both
			// adapters read the same list, so their counts agree.
			if (firstVisibleItem + visibleItemCount >= totalItemCount
					&& !newsRequest.isRequestSent()
					&& newsAdapter.getCount() < paginationInfo
							.getTotalRecords() && !newsRequest.isRequestSent() && gridAdapter.getCount() < paginationInfo.getTotalRecords()) {
					
				runNewsService(false);

			}

		}
	}

	/**
	 * Builds a fresh request on each call, asking for ten items with sort type "latest" from index
	 * 0 or from the current item count, and marks it sent before dispatch.
	 */
	private void runNewsService(boolean isFirstTime) {
		this.isFirstTime = isFirstTime;
		newsRequest = new NewsRequest();
		newsRequest.setSortType("latest");
		newsRequest.setUserType(Authentication.getInstance().getUserType());
		if (isFirstTime) {
			newsRequest.setStartIndex(0);
		} else {
			// With 10 items loaded, the next request starts at index 10.
			newsRequest.setStartIndex(newsAdapter.getCount());
		}
		newsRequest
				.setResultPerPage(10);
		if (isFirstTime) {
			showProgressDialog();
		}
		// Set before the service call so a scroll event arriving meanwhile sees the request as
		// pending.
		newsRequest.setRequestSent(true);
		NewsServiceManager.executeNewsService(getActivity(), newsRequest,
				newsListener);
	}
	class NewsItemClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long id) {
			// The item comes from the clicked view's own adapter, so list and grid both resolve
			// into the shared list.
			News news = (News) adapter.getItemAtPosition(position);
			Intent fullViewIntent = new Intent(getActivity(), NewsFullView.class);
			// These keys are the ones NewsFullView reads back.
			fullViewIntent.putExtra("news_title", news.getNewsTitle());
			fullViewIntent.putExtra("news_description", news.getNewsDescription());
			fullViewIntent.putExtra("news_date", news.getDate());
			fullViewIntent.putExtra("news_url", news.getImageUrl());
			startActivity(fullViewIntent);
			
		}
		
	}
}
