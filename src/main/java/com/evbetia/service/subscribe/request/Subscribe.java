package com.evbetia.service.subscribe.request;

import com.evbetia.service.login.request.LoginInfo;

/**
 * Customer entry of the subscribe reply; it comes under the same CustomerDetail key as the login
 * reply's customer, so it has the same shape.
 */
public class Subscribe extends LoginInfo {
}
