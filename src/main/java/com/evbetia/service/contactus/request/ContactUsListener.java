/*
 * Binds the shared response-listener contract to ContactUsResponse for contact-list callbacks.
 */
package com.evbetia.service.contactus.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ContactUsListener extends BaseResponseListener<ContactUsResponse>
{

}
