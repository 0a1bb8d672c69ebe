/*
 * Binds the generic base response listener to NewsletterResponse for newsletter callbacks.
 */
package com.evbetia.service.newsletter.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface NewsletterListener extends BaseResponseListener<NewsletterResponse> {

}
