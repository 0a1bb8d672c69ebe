/*
 * Listener type for privacy calls; results arrive as PrivacyResponse.
 */
package com.evbetia.service.privacy.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface PrivacyListener extends BaseResponseListener<PrivacyResponse> {


}
