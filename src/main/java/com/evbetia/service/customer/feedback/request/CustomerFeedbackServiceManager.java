/*
 * Submits customer feedback as a form POST through Volley and routes the outcome to the caller's
 * listener. The request object is read only inside getParams, when Volley builds the body, so the
 * values it holds at send time are the ones posted. The reply string is handed to deliver with a
 * fresh Gson and CustomerFeedbackResponse.class.
 */
package com.evbetia.service.customer.feedback.request;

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

public class CustomerFeedbackServiceManager 
{
	/**
	 * Posts the feedback as form fields. The listener gets the parsed response, Volley errors
	 * through onErrorResponse, or onInterNetConnectionFailured when NetworkManager throws
	 * NoInternetConnectionException before sending.
	 */
	public static void executeCustomerFeedbackService(final Context context, final CustomerFeedbackRequest request, final BaseResponseListener<CustomerFeedbackResponse> responseListener)
	{
		String url = "https://app.service.example/app//feedback_customer.php";
		
		Response.ErrorListener errorListener = new Response.ErrorListener() 
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				responseListener.onErrorResponse(error);
			}
		};
		

		Response.Listener<String> success=new Response.Listener<String>() 
		{
			@Override
			public void onResponse(String response) {

				// Parsing is delegated to deliver, which receives the target class along with the
				// raw string.
				responseListener.deliver(new Gson(), response, CustomerFeedbackResponse.class);
			}
		};
		
		StringRequest stringRequest =new StringRequest(Request.Method.POST, url, success, errorListener) 
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError
			{
				// These form keys, not the SerializedName names on the request, are what goes into
				// the body; for example, getMobileno's value is sent under mobile_number.
				Map<String, String> map=new HashMap<String, String>();
				
				map.put("customer_id", request.getCustomerid());
				map.put("mobile_number", request.getMobileno());
				map.put("comment", request.getComment());
				map.put("name", request.getName());
				map.put("email", request.getEmail());
				
				return map;
			}
		};
		
		try
		{
			
			// Sending goes through NetworkManager, which may throw NoInternetConnectionException
			// before Volley is involved.
			NetworkManager.executeStringReq(context, stringRequest);
		} catch (NoInternetConnectionException e)
		{
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}
	}
}
