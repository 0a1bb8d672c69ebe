/*
 * Logout reply with no fields beyond BaseResponse; it serves as deliver's parse target.
 */
package com.evbetia.service.logout.request;

import com.evbetia.service.response.BaseResponse;

public class LogoutResponse extends BaseResponse {
}
