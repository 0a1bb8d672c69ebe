/*
 * Builds and sends the membership registration POST from a MemberRegisterRequest and reports
 * through a BaseResponseListener of MemberRegisterResponse. When Volley builds the body, getParams
 * flattens the request into one string map. That map holds fixed keys for the member, family,
 * junior, juvenile and spouse fields, plus one key per checkbox model carrying "true" or "false".
 * The reply goes through the listener's deliver, Volley errors are forwarded, and a
 * NoInternetConnectionException from NetworkManager becomes onInterNetConnectionFailured.
 */
package com.evbetia.service.member.register.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.base.request.BaseRequest;
import com.evbetia.service.listeners.base.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class MemberRegisterServicemanager extends BaseRequest {

    /**
     * Returns at once. The membership list, and entry 0 of both the junior and juvenile lists,
     * must be present in request by the time Volley builds the body, or getParams throws.
     */
    public static void executeMemberregistrationService(Context context, final MemberRegisterRequest request, final BaseResponseListener<MemberRegisterResponse> responseListener) {

        String URL = "https://api.service.example/app//golf_membership_registration.php";

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                responseListener.onErrorResponse(error);
            }
        };

        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                // A fresh Gson is built per reply; an empty or malformed body goes to
                // onErrorResponse as a ParseError through deliver.
                responseListener.deliver(new Gson(), response, MemberRegisterResponse.class);
            }
        };


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, listener, errorListener) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("member", String.valueOf(request.isMember()));
                hashMap.put("member_number", request.getMemberID());

                // Each model adds its own key; for example, a checked model with key K posts
                // K=true. HashMap keeps one value per key, so of duplicate keys only the last put
                // survives, and a checklist key equal to a fixed key written below is overwritten
                // by that fixed field.
                for (int i = 0; i < request.getMembershipCheckedList().size(); i++) {
                    hashMap.put(request.getMembershipCheckedList().get(i).getKey(), String.valueOf(request.getMembershipCheckedList().get(i).isChecked()));
                }
                hashMap.put("family_name", request.getFamilyName());
                hashMap.put("family_given_name", request.getFamilyGivenName());
                hashMap.put("family_date_of_birth", request.getFamilyDOB());
                hashMap.put("family_playing_handicap", request.getFamilyHandicap());
                hashMap.put("family_company_name", request.getFamilyCompany());
                hashMap.put("residential_address", request.getFamilyAddress());
                hashMap.put("mobile", request.getFamilyMobile());
                hashMap.put("nationality", request.getFamilyNationality());
                hashMap.put("email", request.getFamilyEmail());

                // Only entry 0 of each list is posted; any further entries in juniorList or
                // juvenileList are ignored.
                hashMap.put("junior_name", request.getJuniorList().get(0).getName());
                hashMap.put("junior_playing_handicap", request.getJuniorList().get(0).getHandicap());
                hashMap.put("junior_date_of_birth", request.getJuniorList().get(0).getDob());

                hashMap.put("juvenile_name", request.getJuvenileList().get(0).getName());
                hashMap.put("juvenile_playing_handicap", request.getJuvenileList().get(0).getHandicap());
                hashMap.put("juvenile_date_of_birth", request.getJuvenileList().get(0).getDob());

                hashMap.put("spouse_family_name", request.getSpouseName());
                hashMap.put("spouse_given_name", request.getSpouseGivenName());
                hashMap.put("spouse_date_of_birth", request.getSpouseDOB());
                hashMap.put("spouse_playing_handicap", request.getSpouseHandicap());
                hashMap.put("spouse_company_name", request.getSpouseCompany());

                // Step 3 adds the payment choice, signature and date; step 2 sends without them.
                if (request.getPaymentCheckedList() != null) {
                    // These pairs are put after every fixed field, so a payment key that matches
                    // an earlier key replaces that earlier value.
                    for (int i = 0; i < request.getPaymentCheckedList().size(); i++) {
                        hashMap.put(request.getPaymentCheckedList().get(i).getKey(), String.valueOf(request.getPaymentCheckedList().get(i).isChecked()));
                    }
                    hashMap.put("signature", request.getSignature());
                    hashMap.put("date", request.getDate());
                }

                return hashMap;
            }
        };
        try {
            NetworkManager.executeStringReq(context, stringRequest);
        } catch (NoInternetConnectionException e) {
            // Logged and not rethrown; the listener's onInterNetConnectionFailured is the only
            // signal the caller gets.
            e.printStackTrace();
            responseListener.onInterNetConnectionFailured();
        }
    }
}
