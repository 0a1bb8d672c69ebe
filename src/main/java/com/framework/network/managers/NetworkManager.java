package com.framework.network.managers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.NetworkRequestQueue;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.helper.ConnectivityHelper;

/**
 * 
 * Class for execute the network service. Most of the methods are static so
 * should refer to the class to access it.
 * 
 */
public class NetworkManager {

	/**
	 * Connectivity is checked first, so nothing is queued while offline; callers must catch the
	 * exception and report the failure themselves.
	 */
	public static <T> void execute(Context context, Request<T> gsonRequest) throws NoInternetConnectionException {
		if (ConnectivityHelper.isInternetAvailable(context)) {
			NetworkRequestQueue.getNetworkRequestQueue(context).add(gsonRequest);
		} else {
			throw new NoInternetConnectionException();
		}
	}

	/**
	 * Same connectivity check as execute, for requests whose reply is a plain string.
	 */
	public static <T> void executeStringReq(Context context, StringRequest stringRequest) throws NoInternetConnectionException {
		if (ConnectivityHelper.isInternetAvailable(context)) {
			NetworkRequestQueue.getNetworkRequestQueue(context).add(stringRequest);
		} else {
			throw new NoInternetConnectionException();
		}
	}
}
