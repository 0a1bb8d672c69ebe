/*
 * Posts a sales enquiry form to the feedback endpoint and reports to a BaseResponseListener. The
 * form comes from the SalesFeedbackRequest getters, and a reply string is parsed by the listener's
 * deliver into SalesFeedbackResponse. Volley errors go to onErrorResponse, and
 * NoInternetConnectionException goes to onInterNetConnectionFailured. Other exceptions from
 * executeStringReq propagate to the caller.
 */
package com.evbetia.service.salesfeedback.request;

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

public class SalesFeedbackServiceManger {

    public static void executeSalesFeedbackServiceManager(final Context context, final SalesFeedbackRequest request, final BaseResponseListener<SalesFeedbackResponse> responseListener) {
        String URL = "https://mapp.example/app//feedback_sales_enquiryV1.1.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.deliver(new Gson(), response, SalesFeedbackResponse.class);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, listener, errorListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", request.getName());
                hashMap.put("email", request.getEmail());
                hashMap.put("mobile_number", request.getMobileno());
                hashMap.put("best_time_to_contact", request.getTimecontact());
                hashMap.put("number_of_bedrooms", request.getBedroomcount());
                // The keys "your_budjet" and "district_intrested" are sent exactly as spelled, and
                // correcting them would change what the server receives.
                hashMap.put("your_budjet", request.getBudget());
                hashMap.put("district_intrested", request.getDistricttype());
                hashMap.put("property_type", request.getPropertytype());
                hashMap.put("customer", request.getCustomerid());
                hashMap.put("username", request.getUsername());
                // The finance flag goes out as "property_finance", while the request's own
                // annotation says "finance_needed".
                hashMap.put("property_finance", request.getFinanceNeeded());
                return hashMap;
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
