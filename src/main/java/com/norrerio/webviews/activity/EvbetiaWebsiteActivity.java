/*
 * Opens the site named by the content_website_url string resource in a WebView. It follows the
 * same order as the video screen: layout, then initViews, then page tracking, then JavaScript and
 * the client, then the load.
 */
package com.norrerio.webviews.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;

/**
 * Shows the company website in a WebView; Callback keeps the links it follows inside this screen.
 */
public class EvbetiaWebsiteActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        setTitle(getString(R.string.content_website_pagetitle), true, false, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // Must come after setContentView, which provides the WebView it finds.
        initViews();
        TrackerDetails.tracKPage(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Callback());
        webView.loadUrl(getString(R.string.content_website_url));
    }
}
