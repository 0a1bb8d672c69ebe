/*
 * Fetches gallery listings from five endpoints, each through a static method of the same shape:
 * build an error listener and a success listener, wrap them in a POST StringRequest, and hand it
 * to NetworkManager. Success bodies go to responseListener.deliver with a new Gson and
 * GalleryResponse.class, Volley failures go to onErrorResponse, and a
 * NoInternetConnectionException goes to onInterNetConnectionFailured. The two grid methods send
 * folder_name, start_index and per_page from the Galleryrequest, and the other three send no form
 * fields. The class keeps no state, so calls are independent and may run in any order.
 */
package com.evbetia.service.gallery.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class GalleryServiceManager {

    /**
     * Lists the picture galleries. The reply is read from whichever of the picture_gallery,
     * video_gallery and folder keys the server includes, and any missing list stays null.
     */
    public static void executeGalleryServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                            responseListener) {
        String url = "https://api.example/app//image_gallery.php";
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as an error status or a timeout, is passed on
                // untouched.
                responseListener.onErrorResponse(error);
            }
        };
        com.android.volley.Response.Listener<String> listener = new
                com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A new Gson is made for each reply, and deliver gets the raw body
                        // together with the class to parse it into.
                        responseListener.deliver(new Gson(), response, GalleryResponse.class);
                    }
                };

        // The trailing braces make an anonymous subclass that changes nothing. Volley's default
        // getParams returns null, so no form body is written.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
        };


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            // The stack trace only goes to the log; the caller learns of the failure through
            // onInterNetConnectionFailured.
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }


    /**
     * Pages through the pictures of one folder. For example, with start index "20" and per page
     * "10" set, the body holds folder_name plus start_index=20 and per_page=10. The strings go out
     * as given, with no parsing or range check here.
     */
    public static void executeGalleryGridServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                                responseListener) {
        String url = "https://api.example/app//picture_gallery.php";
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

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("folder_name", request.getFolderName());
                // The paging values are strings on both sides, so the server, not this code,
                // decides how to read them.
                hm.put("start_index",request.getStartIndex());
                hm.put("per_page",request.getPerPage());
               return hm;
            }
        };


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }

    /**
     * Lists the picture folders and, like the first method, posts no form fields.
     */
    public static void executeGalleryFolderServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                                  responseListener) {
        String url = "https://api.example/app//picture_gallery_folder.php";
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

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
        };


        try {
            // Handles a missing connection the same way as above: log the trace, then notify
            // through the dedicated callback.
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }


    /**
     * Sends the same paging body as executeGalleryGridServiceManager, but to the golf picture
     * endpoint; keep the two key sets in step if either one changes.
     */
    public static void executeGolfGalleryGridServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                                responseListener) {
        String url = "https://api.example/app//golf_picture_gallery.php";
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
                        // Golf replies parse into the same GalleryResponse, so they use the same
                        // three list keys.
                        responseListener.deliver(new Gson(), response, GalleryResponse.class);
                    }
                };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("folder_name", request.getFolderName());
                hm.put("start_index",request.getStartIndex());
                hm.put("per_page",request.getPerPage());
                return hm;
            }
        };


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }

    /**
     * Lists the folders of golf pictures, again with an empty form body.
     */
    public static void executeGolfGalleryFolderServiceManager(Context context, final
    Galleryrequest request, final BaseResponseListener<GalleryResponse>
                                                                  responseListener) {
        String url = "https://api.example/app//golf_picture_gallery_folder.php";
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
