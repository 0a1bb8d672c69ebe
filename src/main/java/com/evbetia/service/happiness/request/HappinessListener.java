/*
 * Listener for replies that carry nothing beyond BaseResponse, parsed as BaseResponse itself.
 */
package com.evbetia.service.happiness.request;

import com.evbetia.service.listeners.base.BaseResponseListener;
import com.evbetia.service.response.BaseResponse;

public interface HappinessListener extends BaseResponseListener<BaseResponse> {
}
