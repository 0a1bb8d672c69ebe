/*
 * Fetches one page of e-services by posting paging and sort fields, and reports the outcome to a
 * BaseResponseListener. executeEserviceService wires a Volley error listener and a success
 * listener into a POST StringRequest and passes it to NetworkManager. Failures reach
 * onErrorResponse, the raw reply string reaches deliver with EservicesResponse as target type, and
 * a missing connection reaches onInterNetConnectionFailured. The method returns nothing.
 */
package com.evbetia.service.eservices.request;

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
 * @描述 Identifier class  used for handling eservices service
 */
public class EservicesServiceManager {

    /**
     * @描述 To make request for Eservices services
     */

    public static void executeEserviceService(final Context context, final EservicesRequest request, final BaseResponseListener<EservicesResponse> responseListener){
        String url = "https://api.estate-app.example/service//e_services.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);

            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The body string is passed unparsed with a new Gson and EservicesResponse.class,
                // leaving the conversion to deliver.
                responseListener.deliver(new Gson(), response, EservicesResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley builds the POST body from this map at send time, so the request's getters
                // are read then rather than at call time.
                Map<String, String> hm = new HashMap<String, String>();
                // Ints become strings by concatenation, for example startIndex 20 and
                // resultPerPage 10 are sent as "20" and "10".
                hm.put("start_index", request.getStartIndex()+"");
                hm.put("per_page",request.getResultPerPage()+"");
                hm.put("sort", request.getSortType());
                // user_type is sent as the literal villa on every call; the request's own userType
                // is not read here.
                hm.put("user_type","villa");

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
