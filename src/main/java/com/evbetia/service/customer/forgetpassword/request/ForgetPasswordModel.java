package com.evbetia.service.customer.forgetpassword.request;

/**
 * One entry of the security array of the forgot-password reply. The app reads only the reply's
 * ErrorCode and ErrorMessage, so no field of it is mapped.
 */
public class ForgetPasswordModel {
}
