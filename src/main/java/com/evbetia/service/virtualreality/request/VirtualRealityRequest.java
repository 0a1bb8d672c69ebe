package com.evbetia.service.virtualreality.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * Carries no fields; VirtualRealityManager sends its POST without any form parameters.
 */
public class VirtualRealityRequest extends BaseRequest {
}
