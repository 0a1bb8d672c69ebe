/*
 * Requests the golf membership registration form as a POST through NetworkManager and hands the
 * result to a BaseResponseListener. A success string goes to deliver with a Gson and
 * PdfDownloadResponse.class, a Volley error goes to onErrorResponse, and a
 * NoInternetConnectionException goes to onInterNetConnectionFailured.
 */
package com.evbetia.service.pdf.download;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.exception.NoInternetConnectionException;
import com.framework.network.managers.NetworkManager;
import com.google.gson.Gson;
import com.evbetia.service.listeners.base.BaseResponseListener;

public class PdfDownloadServiceManager {
	public static void executeMembershipRegistrationPdf(final Context context,
	                                                    final PdfDownloadRequest request, final BaseResponseListener<PdfDownloadResponse> responseListener) {
		String url = "https://mapp.example/api//golf_membership_registration_form.php";
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				responseListener.onErrorResponse(volleyError);
			}
		};

		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String responseString) {
				responseListener.deliver(new Gson(), responseString, PdfDownloadResponse.class);
			}
		};

		// The anonymous subclass overrides nothing, so the POST carries no form parameters.
		StringRequest pdfReq = new StringRequest(Request.Method.POST, url, listener,
				errorListener) {
		};
		// When there is no connection the exception is printed, and the listener is told through
		// onInterNetConnectionFailured on the calling thread.
		try {
			NetworkManager.executeStringReq(context, pdfReq);
		} catch (NoInternetConnectionException e) {
			e.printStackTrace();
			responseListener.onInterNetConnectionFailured();
		}

	}
}
