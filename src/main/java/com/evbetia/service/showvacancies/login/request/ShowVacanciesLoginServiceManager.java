/*
 * Sends one form-encoded POST, built from a ShowVacanciesLoginRequest, to the job_apply endpoint
 * through Volley and routes the outcome to one listener. A successful string body goes to the
 * listener's deliver together with a fresh Gson and ShowVacanciesLoginResponse.class. A Volley
 * error goes to onErrorResponse. A NoInternetConnectionException thrown by NetworkManager is
 * printed and turned into onInterNetConnectionFailured. The class keeps no state.
 */
package com.evbetia.service.showvacancies.login.request;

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

public class ShowVacanciesLoginServiceManager {
    /**
     * Each call builds its own request and callbacks, so calls share nothing. The request object
     * is read in getParams, which Volley calls when it encodes the body, not here.
     */
    public static void executeShowVacanciesService(final Context context, final ShowVacanciesLoginRequest request, final BaseResponseListener<ShowVacanciesLoginResponse> responseListener) {

        String url = "https://mapp.app-host.example/app//job_apply.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                // Parsing happens inside deliver, which gets the raw body and the target class; a
                // new Gson is made for each response.
                responseListener.deliver(new Gson(), json, ShowVacanciesLoginResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<>();
                hm.put("job_title", request.getJobTitle());
                hm.put("job_reference_number", request.getReferenceNumber());
                hm.put("email", request.getEmail());
                hm.put("password", request.getPassword());
                return hm;
            }


        };
        // If NetworkManager throws for lack of a connection, the listener hears it through
        // onInterNetConnectionFailured instead of the two Volley callbacks.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
