/*
 * Types the shared response-listener contract for complaint-list replies and their callbacks.
 */
package com.evbetia.service.complaint.list.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ComplaintListListener extends BaseResponseListener<ComplaintListResponse> {

}
