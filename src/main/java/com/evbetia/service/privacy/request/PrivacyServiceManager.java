/*
 * Sends one POST to the privacy endpoint through NetworkManager and routes the outcome to a
 * BaseResponseListener. A reply body is passed raw to deliver with a new Gson and
 * PrivacyResponse.class, so parsing happens in the listener. Volley errors go to onErrorResponse.
 * A missing connection, signalled by NoInternetConnectionException, goes to
 * onInterNetConnectionFailured instead. At most one of these three paths fires for a given call.
 */
package com.evbetia.service.privacy.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class PrivacyServiceManager {

    public static void executePrivacyService(final Context context, final PrivacyRequest privacyRequest, final BaseResponseListener<PrivacyResponse> responseListener) {
        String url = "https://mapp.example/app//security_policy.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, PrivacyResponse.class);
            }
        };

        // The anonymous subclass overrides nothing, so the POST carries no form parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
        };

        // Only NoInternetConnectionException is caught here; any other exception from
        // executeStringReq reaches the caller.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
