/*
 * Reply type for feedback submission; adds nothing to BaseResponse.
 */
package com.evbetia.service.customer.feedback.request;

import com.evbetia.service.response.BaseResponse;

public class CustomerFeedbackResponse extends BaseResponse
{
     
}
