package com.norrerio.webviews.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Overrides only URL loading; other WebViewClient events keep defaults.
 */
public class Callback extends WebViewClient{

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Let the WebView load every URL itself instead of opening a browser
        return false;
    }
}
