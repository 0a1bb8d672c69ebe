/*
 * Binds BaseResponseListener to TeeBookingResponse and adds no methods.
 */
package com.evbetia.service.teebooking.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface TeeBookingListener extends BaseResponseListener<TeeBookingResponse> {
}
