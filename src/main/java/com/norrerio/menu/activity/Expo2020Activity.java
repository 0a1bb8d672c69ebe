/*
 * Shows a screen with a button that, when a connection is active, reveals a web view and loads a
 * fixed site address in it. finish is overridden so that the first close or back hides a visible
 * web view, and only a later call really closes the activity.
 */
package com.norrerio.menu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.framework.network.helper.ConnectivityHelper;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class Expo2020Activity extends BaseActivity {

	private WebView expoWebView;

	@Override
	protected void initViews() {
		expoWebView = (WebView) findViewById(R.id.expo2020_webview);
	}

	String url = "http://expo2020dubai.ae/";

	@Override
	public void finish() {
		// expoWebView is assigned in initViews, which onCreate calls, so this relies on onCreate
		// having run before any finish.
		if (expoWebView.getVisibility() == View.VISIBLE) {
			expoWebView.setVisibility(View.GONE);
		} else {
			super.finish();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expo2020_activity);
		// Must run before the settings calls below, because it is what assigns expoWebView.
		initViews();
		TrackerDetails.tracKPage(this);
		setTitle(getString(R.string.expo2020_pagetitle), true, false, 1);
		
		expoWebView.getSettings().setJavaScriptEnabled(true);
		expoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		findViewById(R.id.expo2020_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offline, the web view stays hidden and a no-internet message is shown instead of
				// loading the page.
				if (!ConnectivityHelper.isActiveInternet(getBaseContext())) {
					VolleyErrorSupport.noInternet(Expo2020Activity.this);
				} else {
					expoWebView.setVisibility(View.VISIBLE);
					expoWebView.loadUrl(url);
				}
			}
		});

	}

}
