package com.evbetia.service.login.listeners;

import com.evbetia.service.listeners.base.BaseResponseListener;
import com.evbetia.service.login.request.LoginResponse;

/**
 * @desc This class contains login response callback interfaces.
 * @see com.evbetia.service.listeners.base.BaseResponseListener
 */
public interface LoginListener extends BaseResponseListener<LoginResponse> {
}
