/*
 * Posts the customer id to a fixed logout endpoint and reports the result through a
 * BaseResponseListener of LogoutResponse. The reply body is parsed by the listener's deliver, so
 * an empty or malformed body arrives as a ParseError on onErrorResponse. Volley errors are
 * forwarded unchanged, and a NoInternetConnectionException thrown by NetworkManager is logged and
 * turned into onInterNetConnectionFailured.
 */
package com.evbetia.service.logout.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class LogoutServiceManager {

    /**
     * Posts customer_id to the logout endpoint. Volley errors go to the listener's
     * onErrorResponse.
     */
    public static void executeLogoutService(Context context, final LogoutRequest request, final BaseResponseListener<LogoutResponse> responseListener) {

        String URL = "https://api.service.example/app//logout.php";

        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                // Even with no extra fields, the reply must parse to a non-null LogoutResponse to
                // reach onResponse; an empty body goes to onErrorResponse instead.
                responseListener.deliver(new Gson(), response, LogoutResponse.class);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, listener, errorListener) {
            // Read by Volley when it builds the body, so customer_id reflects request at send
            // time, not at the moment this method was called.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hm = new HashMap<String, String>();
                hm.put("customer_id", request.getCustomerID());
                return hm;
            }
        };
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            // Caught after logging, so the caller is never handed the exception, only the listener
            // callback.
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
