/*
 * Requests the video gallery with the same pattern as GalleryServiceManager. It builds a POST
 * StringRequest with no form fields, hands success bodies to deliver with GalleryResponse.class,
 * passes Volley errors to onErrorResponse, and reports a missing connection through
 * onInterNetConnectionFailured.
 */
package com.evbetia.service.gallery.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class GalleryVideoServiceManager {
    /**
     * Shares its name with the picture method in GalleryServiceManager, so the class it is called
     * on decides which endpoint is hit. The reply is parsed into GalleryResponse, and the caller
     * reads whichever list keys the server fills.
     */
    public static void executeGalleryServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                                responseListener) {
        String url = "https://api.example/app//video_gallery.php";
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };
        com.android.volley.Response.Listener<String> listener = new
                com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        responseListener.deliver(new Gson(), response, GalleryResponse.class);
                    }
                };

        // There is no getParams override, so no body fields are sent.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
        };


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
