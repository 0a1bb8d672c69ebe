/*
 * Requests a customer's outstanding invoices by sending SecureHash and CustomerID as form fields
 * in a POST to a web-service endpoint. The reply string is handed to the listener's deliver, which
 * gets a fresh Gson and CustomerDueResponse.class. Volley errors go to onErrorResponse. A
 * NoInternetConnectionException from NetworkManager goes to onInterNetConnectionFailured.
 */
package com.evbetia.service.customer.due.request;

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

public class CustomerDueServiceManager 
{

	public static void executeCustomeInfoService(final Context context,final CustomerDueRequest request,final BaseResponseListener<CustomerDueResponse> responseListener) 
	{
		String url = "https://portal.service.example/FvOAWebservice/CustomerInfo.asmx/getCustomerDue";

		Response.Listener<String> success = new Response.Listener<String>() 
		{
			@Override
			public void onResponse(String response) 
			{
				// A new Gson is created for each reply; deliver turns the string into
				// CustomerDueResponse.
				responseListener.deliver(new Gson(), response, CustomerDueResponse.class);
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() 
		{
			@Override
			public void onErrorResponse(VolleyError volleyError) 
			{
				responseListener.onErrorResponse(volleyError);
			}
		};
		
		
		StringRequest stringRequest =new StringRequest(Request.Method.POST, url,success, errorListener) 
		{	
			@Override
			protected Map<String, String> getParams() 	throws AuthFailureError 
			{
				// Volley calls getParams while it builds the body, so the request's values are
				// read when the request is sent, not when it is constructed.
				Map<String, String> map=new HashMap<String, String>();
				// SecureHash is sent alongside CustomerID; both come from the caller's request
				// object.
				map.put("SecureHash", request.getSecureHash());
				map.put("CustomerID", request.getCustomerID());
				return map;
			}
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError 
			{
				Map<String, String> headersTemp =new HashMap<String, String>();
				headersTemp.put("Content-Type", "application/x-www-form-urlencoded");
				return super.getHeaders();
			}
		};
		
		try 
		{
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e) 
		{
			e.printStackTrace();
			// Handled here, so a missing connection reaches the listener rather than escaping
			// executeCustomeInfoService.
			responseListener.onInterNetConnectionFailured();
		}
}

}
