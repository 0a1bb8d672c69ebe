/*
 * Callback type for about-us responses, typed to AboutUsResponse.
 */
package com.evbetia.service.aboutus.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface AboutUsListener extends BaseResponseListener<AboutUsResponse> {
}
