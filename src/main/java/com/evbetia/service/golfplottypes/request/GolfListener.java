/*
 * Binds the shared response-listener callbacks to GolfResponse, the parsed golf gallery reply.
 */
package com.evbetia.service.golfplottypes.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface GolfListener extends BaseResponseListener<GolfResponse> {
}
