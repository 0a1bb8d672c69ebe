/*
 * Listener type for registration calls; results arrive as RegisterResponse.
 */
package com.evbetia.service.register.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface RegisterListener extends BaseResponseListener<RegisterResponse> {
}
