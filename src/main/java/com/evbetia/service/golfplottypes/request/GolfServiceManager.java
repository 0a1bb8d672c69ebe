/*
 * Sends one POST to a fixed golf image gallery endpoint and routes the outcome to a
 * BaseResponseListener of GolfResponse. The form body holds only golf_id, taken from the
 * GolfRequest. A successful body is parsed through the listener's deliver, Volley errors are
 * forwarded unchanged, and a NoInternetConnectionException from NetworkManager becomes
 * onInterNetConnectionFailured. Nothing is returned, so results arrive only through the listener.
 */
package com.evbetia.service.golfplottypes.request;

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

public class GolfServiceManager {

    /**
     * Posts golf_id and hands the parsed reply to responseListener, and Volley failures to its
     * onErrorResponse; a missing connection is reported too.
     */
    public static void executeGolfGalleryType(Context context, final GolfRequest request, final BaseResponseListener<GolfResponse> responseListener) {

        String URL = "https://api.service.example/app//golf_image_gallery.php";

        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                // A fresh Gson is built per reply; deliver sends an empty or non-JSON body to
                // onErrorResponse as a ParseError instead of to onResponse.
                responseListener.deliver(new Gson(), response, GolfResponse.class);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, listener, errorListener) {
            // Volley calls this when it builds the POST body, so golf_id is read from request at
            // send time rather than when executeGolfGalleryType is called.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hm = new HashMap<String, String>();
                hm.put("golf_id", request.getGolfID());
                return hm;
            }
        };
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            // The exception is logged and not rethrown, so the caller hears of it only through the
            // listener.
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }

    }

}
