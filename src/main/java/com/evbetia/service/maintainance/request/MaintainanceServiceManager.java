/*
 * Submits a maintenance request form to a fixed endpoint and reports back through a
 * BaseResponseListener of MaintainanceResponse. Seven form fields are copied from the
 * MaintainanceRequest getters when Volley builds the body. The reply is parsed by the listener's
 * deliver, and Volley failures are forwarded as they are. A NoInternetConnectionException from
 * NetworkManager is logged and becomes onInterNetConnectionFailured.
 */
package com.evbetia.service.maintainance.request;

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

public class MaintainanceServiceManager {

    /**
     * Returns at once without a value; every outcome reaches the caller through responseListener.
     */
    public static void executeMaintainanceRequestServiceManager(Context context, final MaintainanceRequest request, final BaseResponseListener<MaintainanceResponse> responseListener) {

        String URL = "https://api.service.example/app//maintenance_request.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                // A fresh Gson is built per reply; deliver sends an empty or non-JSON body to
                // onErrorResponse as a ParseError.
                responseListener.deliver(new Gson(), response, MaintainanceResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, listener, errorListener) {
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form keys are the server's names, not the getters': villa_number takes
                // getPropertyCode and district takes getDistrictType. Each key is written once, so
                // no field overwrites another.
                Map<String, String> hm = new HashMap<String, String>();
                hm.put("district", request.getDistrictType());
                hm.put("email_address", request.getEmail());
                hm.put("full_name", request.getName());
                hm.put("phone_number", request.getPhoneNo());
                hm.put("villa_number", request.getPropertyCode());
                hm.put("issue_summary", request.getIssueSummary());
                hm.put("issue_details", request.getIssueDetails());
                return hm;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return super.getHeaders();
            }
        };
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            // Logged and swallowed; the listener's onInterNetConnectionFailured is how the caller
            // hears of a missing connection.
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }

    }

}
