/*
 * Callback type for district responses, fixing the response type to DistrictResponse.
 */
package com.evbetia.propertyshowcase.district.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface DistrictListener extends BaseResponseListener<DistrictResponse> {

}
