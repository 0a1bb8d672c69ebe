/*
 * Sends a POST to the Alandalus endpoint through NetworkManager and routes the outcome to one
 * BaseResponseListener. A Volley error goes to onErrorResponse. A reply body goes to deliver,
 * together with a new Gson and the AlandalusResponse class. A NoInternetConnectionException from
 * NetworkManager goes to onInterNetConnectionFailured. The request has no getParams override, so
 * the POST carries no form fields.
 */
package com.evbetia.service.alandalus.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class AlandalusManager {

    public static void executeAlandalusService(Context context, AlandalusRequest alandalusRequest, final BaseResponseListener<AlandalusResponse> responseListener) {
        String url = "https://app.example/service//alandalus.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A fresh Gson is made per reply, and the listener gets the raw body string plus
                // the target class.
                responseListener.deliver(new Gson(), response, AlandalusResponse.class);
            }

        };
          StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
        };
        try {

            // A NoInternetConnectionException thrown here ends the call once the listener has been
            // notified.
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }

    }

}
