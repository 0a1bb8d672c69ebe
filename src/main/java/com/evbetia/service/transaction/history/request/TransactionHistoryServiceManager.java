/*
 * Sends one payment history lookup to the service as a Volley POST and passes the outcome to the
 * caller's listener. The request's three fields become POST parameters. A reply string goes to the
 * listener's deliver along with a new Gson and TransactionHistoryResponse.class, and a Volley
 * error is passed on unchanged. When NetworkManager reports no connection, the listener gets
 * onInterNetConnectionFailured instead. The method returns at once, and results arrive later
 * through the listener.
 */
package com.evbetia.service.transaction.history.request;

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

public class TransactionHistoryServiceManager {

	public static void executeTransactionHistoryService(Context context,
			final TransactionHistoryRequest request, final BaseResponseListener<TransactionHistoryResponse> responseListener) {

				String serviceURL = "https://communities.example/FvOAWebservice/CustomerInfo.asmx/getCustomerPaymentHistory";

				Response.Listener<String> volleyListener = new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						responseListener.deliver(new Gson(), response, TransactionHistoryResponse.class);
					}
				};

				Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						responseListener.onErrorResponse(error);
					}
				};

				StringRequest stringRequest = new StringRequest(Request.Method.POST, serviceURL, volleyListener, volleyErrorListener) {
					@Override
					protected Map<String, String> getParams() throws AuthFailureError {
						// Volley calls this while it builds the request body, so the getters are
						// read at send time and not when the request is created.
						Map<String, String> params = new HashMap<String, String>();
						params.put("SecureHash", request.getSecureHash());
						params.put("CustomerID", request.getCustomerID());
						params.put("PropertyCode", request.getPropertyCode());
						return params;
					}

					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put("Content-Type", "application/x-www-form-urlencoded");
						return super.getHeaders();
					}
				};

				// This catch is the only path that calls onInterNetConnectionFailured; the Volley
				// listeners above report only replies and Volley errors.
				try {
					NetworkManager.executeStringReq(context, stringRequest);
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
					responseListener.onInterNetConnectionFailured();
				}

	}

}
