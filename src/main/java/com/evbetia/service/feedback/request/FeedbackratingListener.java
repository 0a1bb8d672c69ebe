/*
 * Fixes BaseResponseListener's type to FeedbackRatingResponse and adds no methods of its own.
 */
package com.evbetia.service.feedback.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface FeedbackratingListener extends BaseResponseListener<FeedbackRatingResponse> {

}
