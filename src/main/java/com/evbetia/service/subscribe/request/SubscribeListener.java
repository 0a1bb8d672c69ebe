/*
 * Binds BaseResponseListener to SubscribeResponse and adds no methods.
 */
package com.evbetia.service.subscribe.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface SubscribeListener extends BaseResponseListener<SubscribeResponse> {
}
