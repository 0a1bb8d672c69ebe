/*
 * Binds the shared response-listener contract to ChangePasswordResponse for password-change
 * callbacks.
 */
package com.evbetia.service.customer.changepassword.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ChangepasswordListener extends BaseResponseListener<ChangePasswordResponse>
{

}
