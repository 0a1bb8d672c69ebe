/*
 * Sends one POST to the restaurants endpoint through NetworkManager and reports to a
 * BaseResponseListener. The reply string goes to deliver with a new Gson and
 * RestaurantResponse.class, so the listener does the parsing. Volley errors go to onErrorResponse,
 * and NoInternetConnectionException goes to onInterNetConnectionFailured. Other exceptions from
 * executeStringReq are not caught and reach the caller.
 */
package com.evbetia.service.restaurant.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class RestaurantManager {

    public static void executeRestaurantService(final Context context, final RestaurantRequest restaurantRequest, final BaseResponseListener<RestaurantResponse> responseListener) {
        String url = "https://mapp.example/app//restaurants.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, RestaurantResponse.class);
            }
        };

        // The empty anonymous body adds no getParams, so the POST sends no form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
        };

        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
