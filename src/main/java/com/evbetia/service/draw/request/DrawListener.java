package com.evbetia.service.draw.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier listener class  notifying onResponse and onError
 */
public interface DrawListener extends BaseResponseListener<DrawResponse> {

}
