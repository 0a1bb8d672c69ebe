package com.evbetia.service.etpi.timings.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier class used for getting response for any event calls made
 */
public interface EtpiTimingsListener extends BaseResponseListener<EtpiTimingsResponse> {

}
