package com.evbetia.service.listeners.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared callback contract: onResponse from Volley's Listener, plus separate hooks for Volley
 * errors and for no connectivity.
 */
public interface BaseResponseListener<T> extends Response.Listener<T> {

    void onErrorResponse(VolleyError error);

    void onInterNetConnectionFailured();
}
