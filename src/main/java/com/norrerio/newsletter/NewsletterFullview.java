package com.norrerio.newsletter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.webviews.activity.Callback;

/**
 * Shows one newsletter's PDF, whose URL arrives in the "newsletter_url" extra, in the document
 * viewer of a WebView.
 */
public class NewsletterFullview extends BaseActivity {
    private WebView webView;

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        setTitle(getString(R.string.newsletter_pagename), true, false, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        initViews();
        TrackerDetails.tracKPage(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + getPdfUrl());
    }

    /**
     * The PDF's URL from the extra this screen is started with.
     */
    protected String getPdfUrl() {
        return getIntent().getStringExtra(ListViewConstants.NEWSLETTER_URL);
    }
}
