package com.evbetia.service.events.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier class used for getting response for any event calls made
 */
public interface EventsListener extends BaseResponseListener<EventsResponse> {

}
