/*
 * Asks a fixed endpoint for a target address, then shows that address in a full-screen WebView
 * with JavaScript on. onPostCreate checks connectivity and starts a Volley POST. The JSON reply is
 * parsed with Gson into an EPoc, and its url_message is loaded into the WebView. A progress dialog
 * covers the request, and after that each page load, through the WebViewClient callbacks.
 */
package com.norrerio.eservices.activity;

import com.framework.network.NetworkRequestQueue;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evbetia.service.eservices.request.EPoc;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class EservicesActivity extends BaseFragmentActivity {
    private WebView webView;
    /**
     * Holds the address from the last parsed reply. It stays empty until a reply is parsed.
     */
    String url = "";

    @Override
    protected void initViews() {
        setTitle(getString(R.string.eservices_pagetitle), true, false, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // Track this page view
        TrackerDetails.tracKPage(this);
        setTitle(getString(R.string.facebook_pagetitle), true, false, 1);
        webView = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // With no connection, no request is made and the WebView stays blank. The settings and
        // client below are still applied.
        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            executeENOCREquest();
        } else {
            VolleyErrorSupport.noInternet(this);
        }
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // The request is only enqueued at this point. Volley delivers its reply on the main thread
        // after this method returns, so this client is in place before loadUrl is called.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }
        });

    }

    private  void executeENOCREquest (){
        // Dismissed in both the success and the error listener.
        showProgressDialog();
        StringRequest request = new StringRequest(Request.Method.POST, "https://mapp.example/estates//enoc.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Gson gson = new Gson();
                EPoc noc;
                try {
                    noc = gson.fromJson(json, EPoc.class);
                    // Gson returns null for an empty body. Throwing here sends that case through
                    // the same alert path as malformed JSON.
                    if (noc == null) {
                        throw new JsonSyntaxException("Empty reply");
                    }
                } catch (JsonSyntaxException e) {
                    Alert.showAlert(EservicesActivity.this, "", e.getLocalizedMessage());
                    return;
                }
                url = noc.getUrl_message();
                webView.loadUrl(url);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                Alert.showAlert(EservicesActivity.this, "", error.getLocalizedMessage());
            }
        });
        // A new request queue is built on each call, using the app's shared network stack.
        RequestQueue requestQueue = Volley.newRequestQueue(this, NetworkRequestQueue.STACK);
        requestQueue.add(request);
    }

}
