/*
 * Types the shared response-listener contract for complaint registration results.
 */
package com.evbetia.service.complaint.management.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ComplaintRegisterListener extends BaseResponseListener<ComplaintRegisterResponse>{
}
