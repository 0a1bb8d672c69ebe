package com.framework.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkRequestQueue {

	private static NetworkRequestQueue networkRequestQueue;
	private RequestQueue requestQueue;

	/**
	 * The first call's context builds the single shared Volley queue; contexts passed on later
	 * calls are ignored.
	 */
	public static NetworkRequestQueue getNetworkRequestQueue(Context context) {
		if (networkRequestQueue == null) 
			networkRequestQueue = new NetworkRequestQueue(context);
		return networkRequestQueue;
	}

	private NetworkRequestQueue(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	public <T> void add(Request<T> request) {
		requestQueue.add(request);
	}

}
