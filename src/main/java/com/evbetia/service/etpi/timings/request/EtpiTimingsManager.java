/*
 * Requests the ETPI timings list with a bodiless POST and reports the outcome to a
 * BaseResponseListener. executeEtpiTimingsService wires an error listener and a success listener
 * into a StringRequest and hands it to NetworkManager. Failures go to onErrorResponse, the raw
 * reply string goes to deliver with EtpiTimingsResponse as target type, and a missing connection
 * goes to onInterNetConnectionFailured. Unlike the other managers it returns the StringRequest.
 */
package com.evbetia.service.etpi.timings.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier EtpiTimingsManager class used for doing ETPI timings services
 */
public class EtpiTimingsManager {

    /**
     * @描述 making request for etpi_timings service; the request is returned so that its caller
     * can cancel it.
     */

    public static StringRequest executeEtpiTimingsService(final Context context, final EtpiTimingsRequest request, final BaseResponseListener<EtpiTimingsResponse> responseListener){
        String url = "https://api.estate-app.example/service//etpi_timings.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The reply string is passed unparsed with a new Gson and
                // EtpiTimingsResponse.class, so deliver does the conversion.
                responseListener.deliver(new Gson(), response, EtpiTimingsResponse.class);
            }
        };

        // No getParams override is given, so the POST carries no form fields and the request
        // argument is never read.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener);


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
        // The same StringRequest is returned even after the no-connection path, so a caller
        // holding it must not assume it was queued.
        return stringRequest;
    }
}
