/*
 * Fetches the contact list with a Volley POST that sets no form fields, and hands the outcome to
 * the caller's listener. A success string goes to the listener's deliver together with a fresh
 * Gson and ContactUsResponse.class. Volley errors go to onErrorResponse. A
 * NoInternetConnectionException from NetworkManager goes to onInterNetConnectionFailured.
 */
package com.evbetia.service.contactus.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class ContactUsServiceManager {

	public static void executeContactUsService(final Context context,
			final ContactUsRequest request, final BaseResponseListener<ContactUsResponse> responseListener)
	{
		String url= "https://app.service.example/app//contact_us.php";
		
		Response.ErrorListener errorListener=new Response.ErrorListener()
		{

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				responseListener.onErrorResponse(volleyError);

			}
		};


		Response.Listener<String> success=new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				responseListener.deliver(new Gson(), response, ContactUsResponse.class);
				
			}
				
			
		};

		// The anonymous subclass overrides nothing, so Volley's default params and headers apply.
		StringRequest stringRequest =new StringRequest(Request.Method.POST, url, success, errorListener) {

		};

		try
		{
			NetworkManager.executeStringReq(context, stringRequest);			
		} catch (NoInternetConnectionException e) {
			e.printStackTrace();
			// Catching here turns the missing connection into a listener callback instead of an
			// exception thrown to the caller.
			responseListener.onInterNetConnectionFailured();
		}

	}
}
