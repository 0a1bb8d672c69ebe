/*
 * Posts an image gallery request to whatever url the caller passes and routes the outcome to a
 * BaseResponseListener of ImageResponse. The only form field it adds is folder_name, and only when
 * the request carries a non-empty one. Parsing goes through the listener's deliver, Volley errors
 * are forwarded unchanged, and a NoInternetConnectionException from NetworkManager becomes
 * onInterNetConnectionFailured.
 */
package com.evbetia.service.image.request;

import android.content.Context;
import android.text.TextUtils;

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

public class ImageServiceManager {

	/**
	 * Posts to the caller-supplied url. Volley errors are passed on to onErrorResponse.
	 */
	public static void executeGalleryServiceManager(Context context, String url, final ImageRequest request, final BaseResponseListener<ImageResponse> responseListener) {

		Response.Listener<String> listener = new Response.Listener<String>() {
			public void onResponse(String response) {
				// deliver turns an empty or malformed body into a ParseError on onErrorResponse,
				// so onResponse only ever sees a non-null ImageResponse.
				responseListener.deliver(new Gson(), response, ImageResponse.class);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				responseListener.onErrorResponse(error);
			}
		};

		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
			protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<>();
				// TextUtils.isEmpty treats null and an empty string alike, so either one drops
				// folder_name and falls back to the base request's own parameters.
				if (!TextUtils.isEmpty(request.getFolderName())) {
					hashMap.put("folder_name", request.getFolderName());
                } else {
                    hashMap = super.getParams();
                }
				return hashMap;
			}
		};
		try {
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e) {
			// Logged, not rethrown; callers see the missing connection only through the listener.
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}

	}
}
