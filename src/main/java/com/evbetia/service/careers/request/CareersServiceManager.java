/*
 * Fetches the careers list by POSTing to the careers endpoint through NetworkManager, with no form
 * fields. The reply body goes to the listener's deliver with a new Gson and CareersResponse.class.
 * Volley errors go to onErrorResponse, and a NoInternetConnectionException raised by
 * NetworkManager goes to onInterNetConnectionFailured.
 */
package com.evbetia.service.careers.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class CareersServiceManager {

    public static void executeCareersService(Context context, CareersRequest careersRequest, final BaseResponseListener<CareersResponse> responseListener) {
        String url = "https://app.example/service//careers.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, CareersResponse.class);
            }

        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
        };
        try {
            // Only NoInternetConnectionException is caught here, and the listener learns of it
            // through onInterNetConnectionFailured after the stack trace is printed.
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
