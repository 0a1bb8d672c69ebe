/*
 * Declares no fields of its own, so only what BaseResponse maps is available.
 */
package com.evbetia.service.careerregistration.request;

import com.evbetia.service.response.BaseResponse;

public class CareerRegistrationResponse extends BaseResponse {
}
