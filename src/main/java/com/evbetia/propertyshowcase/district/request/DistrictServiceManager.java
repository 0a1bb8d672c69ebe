/*
 * Sends a district showcase query to a fixed endpoint as a form-encoded Volley POST and routes the
 * outcome to a BaseResponseListener. The form fields come from the DistrictRequest getters when
 * Volley asks for them. A success hands the raw body to deliver with a new Gson and
 * DistrictResponse.class. A Volley error is passed through unchanged. No connectivity is reported
 * through onInterNetConnectionFailured instead of an exception. All callbacks arrive on whatever
 * thread Volley uses for delivery; nothing is returned to the caller.
 */
package com.evbetia.propertyshowcase.district.request;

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

public class DistrictServiceManager {

    public static void executeDistrictService(final Context context, final DistrictRequest request, final BaseResponseListener<DistrictResponse> responseListener)
    {
        String url = "https://api.example/app//property_showcase4.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, DistrictResponse.class);
            }
        };

        // getParams is invoked by Volley when it builds the body, so it reads request at send
        // time, not when this method runs. Edits to request before dispatch therefore still reach
        // the server.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("district_id", request.getDistrictID());
                params.put("feature_id", request.getFeatureID());
                params.put("interior_id", request.getInteriorID());
                params.put("floorplan_id", request.getFloorplanID());
                params.put("redwood_park_id", request.getRedwoodParkID());
                params.put("redwood_avenue_id", request.getRedwoodAvenueID());
                return params;
            }
        };

        // executeStringReq throws before queueing when no network is found, so exactly one of the
        // error, success or no-connection paths reaches the listener.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
