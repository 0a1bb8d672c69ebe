/*
 * Posts a ShowVacanciesRequest's paging values to the show_vacancies endpoint through Volley and
 * reports the outcome to one listener. The string body goes to deliver for parsing into
 * ShowVacanciesResponse, and a Volley error goes to onErrorResponse. A
 * NoInternetConnectionException from NetworkManager is printed and passed on as
 * onInterNetConnectionFailured.
 */
package com.evbetia.service.showvacancies.request;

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

public class ShowVacanciesServiceManager {
    /**
     * Static and without fields, so each call is independent, and getParams reads the request when
     * Volley builds the body.
     */
    public static void executeShowVacanciesService(final Context context, final ShowVacanciesRequest request, final BaseResponseListener<ShowVacanciesResponse> responseListener) {

        String url = "https://mapp.app-host.example/app//show_vacancies.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                responseListener.deliver(new Gson(), json, ShowVacanciesResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<>();
                // The ints become decimal strings by concatenation, so startIndex 20 and
                // resultPerPage 10 give start_index=20 and per_page=10.
                hm.put("start_index",request.getStartIndex()+ "");
                hm.put("per_page", request.getResultPerPage()+"");
                hm.put("sort", request.getSortType());
                // Sent as the fixed literal villa on every call.
                hm.put("user_type","villa");
                return hm;
            }


        };
        // On a missing connection neither Volley callback is involved, and the listener gets
        // onInterNetConnectionFailured.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
