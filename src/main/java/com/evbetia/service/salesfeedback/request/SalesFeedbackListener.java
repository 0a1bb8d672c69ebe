/*
 * Listener type for sales enquiry calls; results arrive as SalesFeedbackResponse.
 */
package com.evbetia.service.salesfeedback.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface SalesFeedbackListener extends BaseResponseListener<SalesFeedbackResponse> {


}
