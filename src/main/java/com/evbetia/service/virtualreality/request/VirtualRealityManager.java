/*
 * Posts to the VR service and passes the outcome to the caller's listener, in the same pattern as
 * the payment history manager. The StringRequest subclass overrides nothing, so no form parameters
 * or extra headers are sent with the POST. A reply string goes to deliver along with a new Gson
 * and VirtualRealityResponse.class, and a Volley error is forwarded as is. A
 * NoInternetConnectionException from NetworkManager becomes onInterNetConnectionFailured.
 */
package com.evbetia.service.virtualreality.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class VirtualRealityManager {

	public static void executeVRService(Context context, final VirtualRealityRequest request,
			final BaseResponseListener<VirtualRealityResponse> responseListener) {

				String serviceURL = "https://mapp.example/app//vr.php";

				Response.ErrorListener errorListener = new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						responseListener.onErrorResponse(error);
					}
				};

				Response.Listener<String> successListener = new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						responseListener.deliver(new Gson(), response, VirtualRealityResponse.class);

					}
				};

				StringRequest stringRequest = new StringRequest(Request.Method.POST, serviceURL, successListener, errorListener) {
				};

				try {
					NetworkManager.executeStringReq(context, stringRequest);
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
					responseListener.onInterNetConnectionFailured();
				}
	}

}
