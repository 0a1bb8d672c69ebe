/*
 * Sends a FeedbackRatingRequest to the survey endpoint as a form-encoded POST through Volley, and
 * routes the outcome to a BaseResponseListener. A success body goes to deliver together with a
 * fresh Gson and FeedbackRatingResponse.class. A Volley failure goes to onErrorResponse. A
 * NoInternetConnectionException raised while handing the request to NetworkManager goes to
 * onInterNetConnectionFailured.
 */
package com.evbetia.service.feedback.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class FeedbackRatingServiceManager {

    /**
     * The result never comes back as a return value; it reaches responseListener through one of
     * its callbacks.
     */
    public static void executeFeedbackService(Context context, final
    FeedbackRatingRequest request, final BaseResponseListener<FeedbackRatingResponse> responseListener) {
        String url = "https://api.example/app//survey.php";
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };
        com.android.volley.Response.Listener<String> listener = new
                com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        responseListener.deliver(new Gson(), response, FeedbackRatingResponse.class);
                    }
                };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("feel_and_look", request.getFeelAndLook());
                hm.put("app_friendly", request.getAppFriendly());
                hm.put("features", request.getFeatures());
                hm.put("website", request.getWebsite());
                hm.put("our_service", request.getOurServices());
                hm.put("customer_service", request.getCustomerService());
                hm.put("about_our_app", request.getAboutourApp());
                hm.put("next_release_changes", request.getNextRelease());

                hm.put("name", request.getName());
                hm.put("email", request.getEmail());
                hm.put("mobile_number",request.getMobileNo());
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
