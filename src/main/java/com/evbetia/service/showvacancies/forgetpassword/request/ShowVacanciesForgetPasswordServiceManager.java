/*
 * Sends one forgotten-password POST through Volley, with the e-mail as the only form field, named
 * "email". The reply text goes to the listener's deliver together with a new Gson and the response
 * class. A Volley error is passed on unchanged. A NoInternetConnectionException from
 * NetworkManager is logged and reported through onInterNetConnectionFailured. No state is kept
 * between calls.
 */
package com.evbetia.service.showvacancies.forgetpassword.request;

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

import java.util.HashMap;
import java.util.Map;

public class ShowVacanciesForgetPasswordServiceManager {
    /**
     * Posts the jobseeker's e-mail to the forgotten-password endpoint. The parsed reply, a Volley
     * error or a no-connection signal goes to responseListener.
     */
    public static void executeShowVacanciesForgetPasswordRequest(final Context context, final ShowVacanciesForgetPasswordRequest request, final BaseResponseListener<ShowVacanciesForgetPasswordResponse> responseListener) {

        // The endpoint is a fixed address from Config, and the request adds no query string to it.
        String url = Config.SHOWVACANCIES_FORGET_PASSWORD_POPUP_URL;
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                // Parsing is left to deliver; this listener only supplies the raw text and the
                // class to read it into.
                responseListener.deliver(new Gson(), json, ShowVacanciesForgetPasswordResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so the e-mail is read from
                // request at that point, not when this method runs.
                HashMap<String, String> hm = new HashMap<>();
                hm.put("email", request.getEmail());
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
}
