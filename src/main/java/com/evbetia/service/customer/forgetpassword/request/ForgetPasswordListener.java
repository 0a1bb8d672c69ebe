package com.evbetia.service.customer.forgetpassword.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

/**
 * @描述 Identifier listener used for getting response for any event calls made
 */
public interface ForgetPasswordListener extends BaseResponseListener<ForgetPasswordResponse> {

}
