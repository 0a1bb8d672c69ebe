/*
 * Sends a complaint registration to the complaint-management endpoint as a form-encoded Volley
 * POST and routes the outcome to a typed listener. executeComplaintRegisterService builds two
 * Volley callbacks that forward to the listener. It wraps them in a StringRequest whose getParams
 * copies the request's getters into form fields, then hands that to NetworkManager. A missing
 * connection is reported through the listener's connection-failure callback instead of the error
 * callback.
 */
package com.evbetia.service.complaint.management.request;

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

public class ComplaintRegisterServiceManager {
    public static void executeComplaintRegisterService(Context context, final ComplaintRegisterRequest request, final BaseResponseListener<ComplaintRegisterResponse> responseListener) {
        String url = Config.COMPLAINT_REGISTER_URL;
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Passes the raw body, a fresh Gson and the target class to the listener, which
                // does the parsing; this class parses nothing itself.
                responseListener.deliver(new Gson(), response, ComplaintRegisterResponse.class);
            }
        };

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this while building the body, so the getter values are read at send
                // time, not when the outer method runs.
                Map<String, String> params = new HashMap<>();

                params.put("name", request.getCustomerName());
                params.put("address", request.getCustomerAddress());
                params.put("customer_id", request.getCustomerID());
                params.put("unit", request.getPropertyCode());
                params.put("requester_name", request.getRequestername());
                params.put("requester_mobile", request.getRequesterMobile());
                params.put("location_name", request.getLocationName());
                params.put("contact_number", request.getContactno());
                params.put("intercom_number", request.getIntercomNo());
                params.put("sub_location_name", request.getSubLocationName());
                params.put("nature", request.getNature());
                params.put("comments", request.getComplaintFor());
                // Every registration is sent with status Active, and nothing in the request object
                // can change it.
                params.put("complaint_status", "Active");

                return params;
            }


        };
        // When NetworkManager throws for no connection, only onInterNetConnectionFailured is
        // called and the error listener is not.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
