/*
 * Sends a forgotten-password request. The static method builds a Volley POST whose two form values
 * come from the request object, and it hands the reply, a Volley error or the offline case to one
 * BaseResponseListener. Nothing is shared between calls.
 */
package com.evbetia.service.customer.forgetpassword.request;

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

public class ForgetPasswordServiceManager {

	/**
	 * Posts UserID and its SecureHash to the portal's forgotUserPassword web method and passes the
	 * parsed reply, the Volley error or the offline case to the listener.
	 */
	public static void executeEmailAuthenticationService(Context context, final ForgetPasswordRequest request,
			final BaseResponseListener<ForgetPasswordResponse> responseListener) {

		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The raw reply and ForgetPasswordResponse.class go to deliver with a new Gson,
				// leaving parsing to the listener.
				responseListener.deliver(new Gson(), response, ForgetPasswordResponse.class);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				responseListener.onErrorResponse(error);
			}
		};

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.USER_FORGET_PASSWORD_URL, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Read when Volley builds the body, so values set on request before sending are
				// the ones posted.
				Map<String, String> params = new HashMap<String, String>();
				// The customer ID is posted under the key UserID, not CustomerID, unlike the login
				// and password change forms.
				params.put("UserID", request.getCustomerID());
				params.put("SecureHash", request.getSecureHash());
				return params;
			}
		};

		try {
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e) {
			// The offline case ends here: the listener is told through
			// onInterNetConnectionFailured, and the method returns normally.
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}
	}
}
