/*
 * Fixes the shared response listener's type to AlandalusResponse and adds no methods.
 */
package com.evbetia.service.alandalus.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface AlandalusListener extends BaseResponseListener<AlandalusResponse> {

}
