/*
 * Registration reply with no fields beyond BaseResponse; it serves as deliver's parse target.
 */
package com.evbetia.service.member.register.request;

import com.evbetia.service.response.BaseResponse;

public class MemberRegisterResponse extends BaseResponse {
}
