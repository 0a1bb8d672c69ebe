/*
 * Posts a registration form to the register endpoint and reports the result to a
 * BaseResponseListener. The form is built from the RegisterRequest's getters, so the request must
 * be filled before Volley sends it. A successful reply string is parsed by the listener's deliver
 * into RegisterResponse. Volley errors go to onErrorResponse, and failures in queuing go to
 * onInterNetConnectionFailured.
 */
package com.evbetia.service.register.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterServiceManager {

    public static void executeRegisterService(final Context context, final RegisterRequest request, final BaseResponseListener<RegisterResponse> responseListener) {

        String url = "https://mapp.example/app//vju_register.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, RegisterResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> hm = new HashMap<>();
                hm.put("customer_id", request.getCustomerid());
                hm.put("username", request.getUsername());
                hm.put("firstname", request.getFirstname());
                hm.put("lastname", request.getLastname());
                hm.put("email", request.getEmail());
                hm.put("mobile_number", request.getMobileno());
                hm.put("security_question", request.getSec_question());
                hm.put("security_answer", request.getSec_answer());

                return hm;
            }

        };

        // Unlike the other service calls, this catches every Exception. Any failure inside
        // executeStringReq is therefore reported as a connection failure, not only a missing
        // network.
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
