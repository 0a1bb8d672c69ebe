/*
 * Fetches one page of events by posting paging and sort fields, and reports the result to a
 * BaseResponseListener. executeEventsService wires a Volley error listener and a success listener
 * into a POST StringRequest and passes it to NetworkManager. Failures reach onErrorResponse, the
 * raw reply string reaches deliver with EventsResponse as target type, and a missing connection
 * reaches onInterNetConnectionFailured. The method returns nothing, so the caller keeps no handle
 * to cancel it.
 */
package com.evbetia.service.events.request;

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
 * @描述 Identifier EventsServiceManager class used for handling request
 */
public class EventsServiceManager {

    /**
     * @描述 making request for events service
     */

    public static void executeEventsService(final Context context, final EventsRequest request, final BaseResponseListener<EventsResponse> responseListener){
        String url = "https://api.estate-app.example/service//events.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);

            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The body string is handed over unparsed with a new Gson and
                // EventsResponse.class, leaving the conversion to deliver.
                responseListener.deliver(new Gson(), response, EventsResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley builds the POST body from this map when it sends, so the request's
                // getters are read at that moment, not at call time.
                Map<String, String> hm = new HashMap<String, String>();
                // Ints are turned into strings by concatenation, so startIndex 0 and resultPerPage
                // 15 are sent as "0" and "15".
                hm.put("start_index", request.getStartIndex()+"");
                hm.put("per_page",request.getResultPerPage()+"");
                hm.put("sort", request.getSortType());
                // user_type is sent as the literal all on every call; the request's own userType
                // is not read here.
                hm.put("user_type","all");

                return hm;
            }
        };


        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            // The exception is only logged, so this callback is the listener's only signal that
            // nothing was sent.
            responseListener.onInterNetConnectionFailured();
        }
    }

}
