/*
 * Sales enquiry reply that carries only BaseResponse's error fields and checks.
 */
package com.evbetia.service.salesfeedback.request;

import com.evbetia.service.response.BaseResponse;

public class SalesFeedbackResponse extends BaseResponse {

}
