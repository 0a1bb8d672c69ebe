/*
 * Registers a device install by POSTing four form fields, read from an AppInstallRequest, to the
 * install endpoint through NetworkManager. Results come back on the given BaseResponseListener.
 * Volley errors go to onErrorResponse, the reply body goes to deliver with a new Gson and
 * AppInstallResponse.class, and a missing connection goes to onInterNetConnectionFailured.
 */
package com.evbetia.service.appinstall.request;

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

public class AppInstallServiceManager {

    public static void executeAppInstallService(Context context, final AppInstallRequest appInstallRequest, final BaseResponseListener<AppInstallResponse> responseListener) {
        String url = "https://app.example/service//app_install.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, AppInstallResponse.class);
            }

        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {

            // Volley calls getParams when it builds the POST body, not when the request is
            // constructed. The getters therefore run at send time on the captured request object
            // and see any change made to it after this method returns. Volley form-encodes the
            // returned map as key=value pairs.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device_token", appInstallRequest.getDeviceToken());
                params.put("device_name", appInstallRequest.getDeviceName());
                params.put("device_version", appInstallRequest.getDeviceversion());
                // The server key unique_identifier is filled from getRegisterID, not from a getter
                // of the same name.
                params.put("unique_identifier", appInstallRequest.getRegisterID());

                return params;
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
