package com.evbetia.service.etpi.timings.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The ETPI timings call posts no fields, so this adds nothing to BaseRequest.
 */
public class EtpiTimingsRequest extends BaseRequest {

}
