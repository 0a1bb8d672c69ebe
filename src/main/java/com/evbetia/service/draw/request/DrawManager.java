/*
 * Posts a draw entry's name, email, mobile number and nationality as form fields and routes the
 * outcome to a BaseResponseListener. executeDrawService builds an error listener, a success
 * listener and a POST StringRequest, then hands the request to NetworkManager. Volley failures go
 * to onErrorResponse, the raw reply string goes to deliver, and a missing connection goes to
 * onInterNetConnectionFailured. Nothing is returned, so the caller keeps no handle to cancel the
 * request.
 */
package com.evbetia.service.draw.request;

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

/**
 * @描述 Identifier manager class used for handling draw service
 */
public class DrawManager {

    /**
     * @描述 to make draw request
     */

    public static void executeDrawService(final Context context, final DrawRequest request, final BaseResponseListener<DrawResponse> responseListener){
        String url = "https://api.estate-app.example/service//draw.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The VolleyError is passed on unchanged, so the listener sees the same error
                // object Volley produced.
                responseListener.onErrorResponse(volleyError);

            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The reply is handed over as an unparsed string, with a fresh Gson and
                // DrawResponse.class as the target type, so turning it into a DrawResponse happens
                // inside deliver.
                responseListener.deliver(new Gson(), response, DrawResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls getParams when it builds the POST body, so the request's getters
                // are read at send time rather than when executeDrawService runs.
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("name", request.getName());
                hashMap.put("email", request.getEmail());
                // The form key is mobile_number while its value comes from getMobileno.
                hashMap.put("mobile_number",request.getMobileno());
                hashMap.put("nationality", request.getNationality());

                return hashMap;
            }
        };


        try {
            // If no connection is available, NetworkManager throws here and the catch below
            // reports it instead of a Volley error.
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
