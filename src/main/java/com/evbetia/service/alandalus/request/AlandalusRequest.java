package com.evbetia.service.alandalus.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The Al Andalus call posts no fields, so this adds nothing to BaseRequest.
 */
public class AlandalusRequest extends BaseRequest {

}
