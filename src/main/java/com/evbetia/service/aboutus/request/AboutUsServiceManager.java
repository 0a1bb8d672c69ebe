/*
 * Fetches about-us content with a Volley POST to a fixed endpoint and reports the result to a
 * BaseResponseListener. On success, the raw body goes to deliver with a new Gson and
 * AboutUsResponse.class. Volley errors pass through unchanged. If NetworkManager finds no
 * connection, it throws before queueing, and onInterNetConnectionFailured is called instead.
 */
package com.evbetia.service.aboutus.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class AboutUsServiceManager {

    public static void executeAboutUsService(final Context context, final AboutUsRequest request, final BaseResponseListener<AboutUsResponse> responseListener)
    {
        String url = "https://api.example/app//about_us.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, AboutUsResponse.class);
            }
        };

        // The anonymous subclass overrides nothing, so getParams keeps Volley's default, and the
        // POST carries no form parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
        };

        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
