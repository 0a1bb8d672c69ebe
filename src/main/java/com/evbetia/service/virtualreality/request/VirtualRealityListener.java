/*
 * Typed callback for the VR service that fixes the base listener's response type.
 */
package com.evbetia.service.virtualreality.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface VirtualRealityListener extends BaseResponseListener<VirtualRealityResponse> {

}
