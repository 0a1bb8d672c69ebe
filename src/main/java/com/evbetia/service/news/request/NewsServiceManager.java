/*
 * Sends one news page request as a form-encoded POST through NetworkManager and routes the outcome
 * to a BaseResponseListener. The raw response string goes to the listener's deliver method with a
 * Gson and the NewsResponse class. Volley errors go to onErrorResponse, and a
 * NoInternetConnectionException leads to onInterNetConnectionFailured.
 */
package com.evbetia.service.news.request;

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
import com.evbetia.service.news.response.NewsResponse;

import java.util.HashMap;
import java.util.Map;

public class NewsServiceManager {
	public static void executeNewsService(final Context context,
										  final NewsRequest request, final BaseResponseListener<NewsResponse> responseListener) {
		String url = "https://mapp.example/api//news.php";
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				responseListener.onErrorResponse(volleyError);
			}
		};

		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String responseString) {
				// A new Gson is made for each response, and deliver is left to turn the string
				// into a NewsResponse.
				responseListener.deliver(new Gson(), responseString, NewsResponse.class);
			}
		};

		StringRequest newsReq = new StringRequest(Request.Method.POST, url, listener,
				errorListener) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls this when it builds the POST body, which may be after
				// executeNewsService has returned, so the NewsRequest fields are read at that
				// time.
				HashMap<String, String> hm = new HashMap<String, String>();

				// Ints become strings by concatenation, so a start index of 20 is sent as "20".
				hm.put("start_index", request.getStartIndex()+"");
				hm.put("per_page", request.getResultPerPage()+"");
				hm.put("sort", request.getSortType());
				hm.put("user_type", "all");



				return hm;
			}
		};
		// If NetworkManager throws NoInternetConnectionException, the listener hears about it
		// through onInterNetConnectionFailured on the calling thread.
		try {
			NetworkManager.executeStringReq(context, newsReq);
		} catch (NoInternetConnectionException e) {
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}

	}
}
