/*
 * Ties the shared listener callbacks to MaintainanceResponse for maintenance request replies.
 */
package com.evbetia.service.maintainance.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface MaintainanceListener extends BaseResponseListener<MaintainanceResponse> {
}
