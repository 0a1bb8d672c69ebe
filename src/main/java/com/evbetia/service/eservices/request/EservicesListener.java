package com.evbetia.service.eservices.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier Listener class
 */
public interface EservicesListener extends BaseResponseListener<EservicesResponse> {

}
