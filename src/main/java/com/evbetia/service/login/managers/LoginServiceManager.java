/*
 * Logs a customer in. The static method wraps a LoginRequest in a Volley POST to Config.LOGIN_URL,
 * reads its three values when Volley builds the form body, and sends the reply, a Volley error or
 * the offline case to one BaseResponseListener. No state is shared between calls.
 */
package com.evbetia.service.login.managers;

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
import com.evbetia.service.login.request.LoginRequest;
import com.evbetia.service.login.request.LoginResponse;

import java.util.HashMap;
import java.util.Map;

public class LoginServiceManager {

	/**
	 * Posts SecureHash, CustomerID and Password to the portal's authenticateUser web method and
	 * passes the parsed LoginResponse, the Volley error or the offline case to the listener.
	 */
	public static void executeLoginService(Context context, final LoginRequest request,
			final BaseResponseListener<LoginResponse> responseListener) {

		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The raw reply and LoginResponse.class go to deliver with a fresh Gson, so the
				// listener turns the text into a LoginResponse.
				responseListener.deliver(new Gson(), response, LoginResponse.class);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				responseListener.onErrorResponse(error);
			}
		};

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.LOGIN_URL, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Read lazily by Volley, so the hash, ID and password set on request before
				// sending are the ones posted.
				Map<String, String> params = new HashMap<String, String>();
				params.put("SecureHash", request.getSecureHash());
				params.put("CustomerID", request.getCustomerID());
				// The password goes into the form body exactly as the caller set it.
				params.put("Password", request.getPassword());
				return params;
			}
		};

		try {
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e) {
			// The exception is caught here, so callers never see it; the listener's offline
			// callback is their only sign.
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}
	}
}
