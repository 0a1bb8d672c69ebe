package com.evbetia.service.listeners.base;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Shared callback contract: onResponse from Volley's Listener, plus separate hooks for Volley
 * errors and for no connectivity.
 */
public interface BaseResponseListener<T> extends Response.Listener<T> {

    void onErrorResponse(VolleyError error);

    void onInterNetConnectionFailured();

    /**
     * Parses a reply with gson and hands it to onResponse. A body that is not JSON, or is empty,
     * goes to onErrorResponse as a ParseError.
     */
    default void deliver(Gson gson, String reply, Class<T> type) {
        try {
            T response = gson.fromJson(reply, type);
            if (response == null) {
                throw new JsonSyntaxException("Empty reply");
            }
            onResponse(response);
        } catch (JsonSyntaxException e) {
            onErrorResponse(new ParseError(e));
        }
    }
}
