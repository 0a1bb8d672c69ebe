/*
 * Registration reply that carries only BaseResponse's error fields and checks.
 */
package com.evbetia.service.register.request;

import com.evbetia.service.response.BaseResponse;

public class RegisterResponse extends BaseResponse {


}
