/*
 * Posts a newsletter page request built from a NewsletterRequest and passes the outcome to a
 * BaseResponseListener. Success hands the raw string to deliver with a Gson and
 * NewsletterResponse.class, Volley failures go to onErrorResponse, and a missing connection goes
 * to onInterNetConnectionFailured.
 */
package com.evbetia.service.newsletter.request;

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

public class NewsletterServiceManager {
	public static void executeNewsletterService(final Context context,
			final NewsletterRequest request, final BaseResponseListener<NewsletterResponse> responseListener) {
		String url = "https://mapp.example/api//newsletter.php";
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				responseListener.onErrorResponse(volleyError);
			}
		};

		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String responseString) {
				// Parsing is left to deliver, which receives a fresh Gson each time along with the
				// target class.
				responseListener.deliver(new Gson(), responseString, NewsletterResponse.class);
			}
		};

		StringRequest newsletterReq = new StringRequest(Request.Method.POST, url, listener,
				errorListener) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley asks for these parameters only when it builds the request body, so
				// whatever the NewsletterRequest holds at that point is what gets sent.
				HashMap<String, String> hm = new HashMap<String, String>();

				// String concatenation turns the ints into text, so a page size of 10 becomes
				// "10".
				hm.put("start_index", request.getStartIndex()+"");
				hm.put("per_page", request.getResultPerPage()+"");
				hm.put("sort", request.getSortType());
				hm.put("user_type", "all");



				return hm;
			}
		};
		// A NoInternetConnectionException from NetworkManager is caught here, and the listener is
		// notified without the exception being rethrown.
		try {
			NetworkManager.executeStringReq(context, newsletterReq);
		} catch (NoInternetConnectionException e) {
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}

	}
}
