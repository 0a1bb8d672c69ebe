/*
 * A WebView fragment whose address comes from getPageUrl. onCreateView inflates the layout and
 * keeps its WebView. onViewCreated, which runs after it, enables JavaScript, installs Callback and
 * then either loads the address or shows the no-internet message.
 * JumeirahvirtualTourFullViewFragment changes only the address, by overriding getPageUrl.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.framework.network.helper.ConnectivityHelper;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;
import com.norrerio.webviews.activity.Callback;

/**
 * Shows the PDF passed under "property_district_url" in a WebView, through the same embedded
 * document viewer as the district downloads.
 */
public class EvbetiaWebviewFragment extends BaseFragment {

	/**
	 * Set in onCreateView, so it is non-null by the time onViewCreated uses it.
	 */
	private WebView webView;

	@Override
	protected void initViews() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webview_activity, null);
		webView = (WebView) view.findViewById(R.id.webview);
		return view;
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new Callback());
		// Without a connection nothing is loaded and the page stays empty.
		if (ConnectivityHelper.isActiveInternet(getActivity())) {
			webView.loadUrl(getPageUrl());
		} else {
			VolleyErrorSupport.noInternet(getActivity());
		}
	}

	protected String getPageUrl() {
		// Needs fragment arguments, since getArguments is null without them; a missing key is
		// appended as the text "null".
		return "https://docs.google.com/gview?embedded=true&url=" + getArguments().getString("property_district_url");
	}
}
