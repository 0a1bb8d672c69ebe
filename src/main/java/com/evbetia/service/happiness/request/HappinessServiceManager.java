/*
 * Sends one happiness meter vote. The static method posts the name and mood from a
 * HappinessRequest in a Volley POST and reports the reply, a Volley error or the offline case to
 * one BaseResponseListener. The request type is a plain class, not a BaseRequest, and each call
 * builds its own listeners and request.
 */
package com.evbetia.service.happiness.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.config.Config;
import com.evbetia.service.listeners.base.BaseResponseListener;
import com.evbetia.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one happiness meter vote.
 */
public class HappinessServiceManager {

    /**
     * Posts the user name and mood. The reply carries only the base fields.
     */
    public static void executeHappinessServiceManager(final Context context, final HappinessRequest request, final BaseResponseListener<BaseResponse> responseListener) {
        // The endpoint is fixed in Config, so every vote goes to the same address.
        String url = Config.HAPPINESS_METER_URL;
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is parsed into a plain BaseResponse through deliver, with a new Gson
                // each time.
                responseListener.deliver(new Gson(), response, BaseResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams while building the body, so the name and mood are read
                // from request at send time.
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("user_name", request.getUserName());
                hashMap.put("user_mood", request.getUserMood());
                return hashMap;
            }
        };

        // When executeStringReq throws NoInternetConnectionException, the trace is printed and the
        // listener gets the offline callback instead of a thrown error.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
