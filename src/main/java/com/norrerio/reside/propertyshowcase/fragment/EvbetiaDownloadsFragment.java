/*
 * Shows a district's downloadable document inside a WebView. It uses an online document viewer and
 * loads only the first download the district service returns. onCreateView reads the district IDs
 * from the arguments and hides the activity's shared title button. It inflates the web view and,
 * when online, shows a progress dialog and starts the request. onViewCreated clears the WebView
 * and turns on JavaScript. Every listener callback dismisses the progress dialog before it reports
 * or loads anything.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictDownloads;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class EvbetiaDownloadsFragment extends BaseFragment {

	private WebView webView;
	private DistrictRequest districtRequest;
	/**
	 * Filled from the "district_values" argument in onCreateView. runPropertyDownloadService reads
	 * it, so the arguments must be set before the view is created.
	 */
	private DistrictImageDetails imageDetails;
	List<DistrictDownloads> districtDownloads;

	@Override
	protected void initViews() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		imageDetails = (DistrictImageDetails) getArguments().getSerializable("district_values");
		// The shared title_back_menu view in the activity is hidden here. The gallery fragments
		// set it to "See All" or "Close" and make it visible again.
		getActivity().findViewById(R.id.title_back_menu).setVisibility(View.GONE);
		View view = inflater.inflate(R.layout.webview_activity, null);
		webView = (WebView) view.findViewById(R.id.webview);

		// With no connection, no request is sent and no progress dialog is shown. The WebView
		// stays blank.
		if (ConnectivityHelper.isActiveInternet(getActivity())) {
			runPropertyDownloadService();
		} else {
			VolleyErrorSupport.noInternet(getActivity());
		}
		return view;
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Passing true also drops the cache files on disk, so the document is fetched fresh.
		webView.clearCache(true);
		webView.clearHistory();// It is used for clearing history that is visited
		webView.getSettings().setJavaScriptEnabled(true);	
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

	}

	/**
	 * The listener is created with the fragment, so it is ready before runPropertyDownloadService
	 * passes it on.
	 */
	DistrictListener districtListener = new DistrictListener() {

		@Override
		public void onResponse(DistrictResponse response) {

			if (response.isSuccess()) {
				dismissProgressDialog();
				// Only the first download is shown, its URL passed to the viewer as the url
				// parameter. A district with no downloads leaves the viewer empty.
				if (response.getDownloads() != null && !response.getDownloads().isEmpty()) {
					webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + response.getDownloads().get(0).getUrl());
				}
			} else {
				dismissProgressDialog();
				// The service's message is followed directly by "Error" with no separator.
				Alert.showAlert(getActivity(), "", response.getErrorMessage() + "Error");
			}
		}

		@Override
		public void onErrorResponse(VolleyError volleyError) {
			
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(volleyError, getActivity());
		}

		@Override
		public void onInterNetConnectionFailured() {
			
			dismissProgressDialog();
			Alert.showAlert(getActivity(), "", "No Internet Connection");
		}
	};

	/**
	 * The request carries the district, feature, floor plan and interior IDs. The progress dialog
	 * is shown just before the call so that each callback can close it.
	 */
	private void runPropertyDownloadService() {

		districtRequest = new DistrictRequest();
		districtRequest.setDistrictID(imageDetails.getDisrictID());
		districtRequest.setFeatureID(imageDetails.getFeatureID());
		districtRequest.setFloorplanID(imageDetails.getFloorplanID());
		districtRequest.setInteriorID(imageDetails.getInteriorID());		
		showProgressDialog();
		DistrictServiceManager.executeDistrictService(getActivity(), districtRequest, districtListener);
	}
}
