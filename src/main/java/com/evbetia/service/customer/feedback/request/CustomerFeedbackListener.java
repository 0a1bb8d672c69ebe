/*
 * Binds the shared response-listener contract to CustomerFeedbackResponse for feedback callbacks.
 */
package com.evbetia.service.customer.feedback.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface CustomerFeedbackListener extends BaseResponseListener<CustomerFeedbackResponse>
{

}
