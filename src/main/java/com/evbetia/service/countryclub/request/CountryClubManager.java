/*
 * Loads country-club data with a Volley POST that sets no form fields and routes every outcome to
 * the caller's listener. On success, deliver gets the raw string, a fresh Gson and
 * CountryClubResponse.class. Volley failures reach onErrorResponse. A
 * NoInternetConnectionException from NetworkManager ends in onInterNetConnectionFailured.
 */
package com.evbetia.service.countryclub.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class CountryClubManager 
{
	public static void executeCountryClubService(final Context context,final CountryClubRequest request,final BaseResponseListener<CountryClubResponse> responseListener) 
	{
		String url= "https://app.service.example/app//country_club.php";

		Response.ErrorListener errorListener=new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				responseListener.onErrorResponse(volleyError);
			}
		};

		Response.Listener<String> success=new Response.Listener<String>() 
		{
			@Override
			public void onResponse(String response) {

				// Parsing is left to deliver, which is given the target class so it can build
				// CountryClubResponse.
				responseListener.deliver(new Gson(), response, CountryClubResponse.class);
			}
		};


		StringRequest stringRequest =new StringRequest(Request.Method.POST, url, success, errorListener)
		{
		};

		try {
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e) {
			e.printStackTrace();
			// The exception stops here, so callers of executeCountryClubService never see it
			// thrown.
			responseListener.onInterNetConnectionFailured();
		}
	}
}
