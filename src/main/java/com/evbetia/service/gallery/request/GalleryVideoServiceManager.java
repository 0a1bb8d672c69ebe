package com.evbetia.service.gallery.request;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * Shares its method name with GalleryServiceManager but calls the video endpoint, so check the
 * class when calling.
 */
public class GalleryVideoServiceManager {
    /**
     * Fetches the video gallery with an empty POST and reports through exactly one of the three
     * listener callbacks.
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
                        try {
                            GalleryResponse mapSearchResponse = new
                                    Gson().fromJson(response, GalleryResponse.class);
                            if (mapSearchResponse == null) {
                                throw new JsonSyntaxException("Empty reply");
                            }
                            responseListener.onResponse(mapSearchResponse);
                        } catch (JsonSyntaxException e) {
                            responseListener.onErrorResponse(new ParseError(e));
                        }
                    }
                };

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
