/*
 * Binds the shared response-listener contract to complaint detail responses.
 */
package com.evbetia.service.complaint.individual.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ComplaintDetailsListener extends BaseResponseListener<ComplaintDetailsResponse> {

}
