/*
 * Fixes the shared response listener's type to AlandalusTypeResponse and adds no methods.
 */
package com.evbetia.service.alandalustype.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface AlandalusTypeListener extends BaseResponseListener<AlandalusTypeResponse> {

}
