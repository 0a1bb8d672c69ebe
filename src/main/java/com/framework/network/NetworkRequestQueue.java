package com.framework.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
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
		requestQueue = Volley.newRequestQueue(context, STACK);
	}

	/**
	 * The setting "service.host" (scheme://host[:port]): when given, each request URL goes to it
	 * with its path kept; when not, URLs go out as written.
	 */
	public static String rewrite(String url) {
		String host = System.getProperty("service.host");
		return host == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
	}

	/** The HTTP stack of every Volley queue of the app, sending each URL through rewrite. */
	public static final HurlStack STACK = new HurlStack(new HurlStack.UrlRewriter() {
		@Override
		public String rewriteUrl(String originalUrl) {
			return rewrite(originalUrl);
		}
	});

	public <T> void add(Request<T> request) {
		requestQueue.add(request);
	}

}
