/*
 * Binds the generic base response listener to NewsResponse for news callbacks.
 */
package com.evbetia.service.news.listeners;

import com.evbetia.service.listeners.base.BaseResponseListener;
import com.evbetia.service.news.response.NewsResponse;

public interface NewsListener extends BaseResponseListener<NewsResponse> {

}
