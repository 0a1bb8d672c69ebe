/*
 * Ties the shared listener callbacks to MemberRegisterResponse for registration replies.
 */
package com.evbetia.service.member.register.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface MemberRegisterListener extends BaseResponseListener<MemberRegisterResponse> {
}
