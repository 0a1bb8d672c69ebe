/*
 * Fixes the shared response listener's type to CareerRegistrationResponse and adds no methods.
 */
package com.evbetia.service.careerregistration.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface CareerRegistrationListener extends BaseResponseListener<CareerRegistrationResponse> {
}
