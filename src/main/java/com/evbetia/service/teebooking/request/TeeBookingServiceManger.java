/*
 * Sends the ten booking fields of a TeeBookingRequest as one form-encoded POST to the t_booking
 * endpoint through Volley and reports back through one listener. The raw reply goes to deliver
 * with a new Gson and TeeBookingResponse.class, and Volley errors go to onErrorResponse. A
 * NoInternetConnectionException from NetworkManager is printed and turned into
 * onInterNetConnectionFailured. The class keeps no state, so each call is independent.
 */
package com.evbetia.service.teebooking.request;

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

public class TeeBookingServiceManger {
    /**
     * TeeBookingRequest is read only inside getParams, so its getters run when Volley builds the
     * body.
     */
    public static void executeTeeBookingService(final Context context, final TeeBookingRequest request, final BaseResponseListener<TeeBookingResponse> responseListener) {

        String url = "https://mapp.app-host.example/app//t_booking.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                responseListener.deliver(new Gson(), json, TeeBookingResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Every value must already be a String, since the map takes no other type, so the
                // counts and the date reach the form unconverted.
                HashMap<String, String> hm = new HashMap<>();
                hm.put("member_id", request.getMemberID());
                hm.put("first_name", request.getFirstname());
                hm.put("last_name", request.getLastname());
                hm.put("email", request.getEmail());
                hm.put("mobile_number", request.getPhoneNO());
                hm.put("course", request.getCourseType());
                // The player count is sent exactly as getPlayersCount returns it, with no range
                // check here.
                hm.put("number_of_players", request.getPlayersCount());
                // Here user_type comes from the request rather than from a fixed literal.
                hm.put("user_type", request.getUserType());
                // The date goes out in whatever string form the request holds, because no
                // formatting happens here.
                hm.put("date", request.getDate());
                hm.put("comment", request.getComment());
                return hm;
            }


        };
        // Without a connection the stack trace is printed and the listener gets
        // onInterNetConnectionFailured instead of a Volley callback.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
