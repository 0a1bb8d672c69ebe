/*
 * Ties the shared listener callbacks to LogoutResponse for logout replies.
 */
package com.evbetia.service.logout.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface LogoutListener extends BaseResponseListener<LogoutResponse> {
}
