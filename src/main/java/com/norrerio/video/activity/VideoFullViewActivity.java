/*
 * Plays a YouTube video in a WebView. onCreate sets the webview layout, lets initViews find the
 * WebView and set the title, tracks the page, then configures the WebView and loads the embed
 * address built from the "video" extra.
 */
package com.norrerio.video.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.webviews.activity.Callback;

/**
 * Plays the YouTube video whose id arrives in the "video" extra, in the embedded player page.
 */
public class VideoFullViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        setTitle(getString(R.string.video_pagetitle), true, false, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // Must follow setContentView, because initViews looks up R.id.webview in that layout.
        initViews();
        TrackerDetails.tracKPage(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new Callback());
        // Without the extra, the address ends in "null".
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video"));
    }
}
