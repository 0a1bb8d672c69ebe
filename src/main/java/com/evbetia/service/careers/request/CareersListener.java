/*
 * Fixes the shared response listener's type to CareersResponse and adds no methods.
 */
package com.evbetia.service.careers.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface CareersListener extends BaseResponseListener<CareersResponse> {

}
