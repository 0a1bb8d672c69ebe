/*
 * Submits a career registration as a POST of twenty-one form fields, read from a
 * CareerRegistrationRequest and sent through NetworkManager with its own timeout. Volley errors go
 * to the listener's onErrorResponse. The reply body goes to deliver with a new Gson and
 * CareerRegistrationResponse.class. A NoInternetConnectionException goes to
 * onInterNetConnectionFailured. The retry policy is attached before executeStringReq hands the
 * request over.
 */
package com.evbetia.service.careerregistration.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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

public class CareerRegistrationServiceManager {

    public static void executecareerRegistrationService(Context context, final CareerRegistrationRequest request, final BaseResponseListener<CareerRegistrationResponse> responseListener) {
        String url = "https://app.example/service//career_registrationV1.1.php";
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.onErrorResponse(volleyError);
            }
        };
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, CareerRegistrationResponse.class);
            }

        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {

            // Volley calls this while building the body, so each getter is read at send time. The
            // keys are the server's field names, and several differ from the getter names:
            // current_country comes from getCountry and highest_qualification from
            // getQualificationalArea.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("first_name", request.getFirstname());
                params.put("last_name", request.getLastname());
                params.put("email", request.getEmail());
                params.put("gender", request.getGender());
                params.put("date_of_birth", request.getDateOfBirth());
                params.put("nationality", request.getNationality());
                params.put("current_country", request.getCountry());
                params.put("current_address", request.getAddress());
                params.put("telephone", request.getTelephone());
                params.put("mobile_number", request.getMobile());
                params.put("highest_qualification", request.getQualificationalArea());
                params.put("major", request.getMajor());
                params.put("functional_area", request.getFunctionalArea());
                params.put("years_of_experience", request.getExperience());
                params.put("expected_salary", request.getSalary());
                params.put("resume_summary", request.getSummary());

                // The five resume URL slots, resume_url1 to resume_url5, are filled in order by
                // getResume1 to getResume5.
                params.put("resume_url1", request.getResume1());
                params.put("resume_url2", request.getResume2());
                params.put("resume_url3", request.getResume3());
                params.put("resume_url4", request.getResume4());
                params.put("resume_url5", request.getResume5());
                return params;
            }
        };
        try {
            // Long timeout for the registration upload
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Because the policy is set before this call, it applies from the first attempt. With
            // Volley's defaults of one retry and a backoff multiplier of 1, the first attempt
            // waits 150000 ms and the retry waits 150000 + 150000 × 1 = 300000 ms.
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
