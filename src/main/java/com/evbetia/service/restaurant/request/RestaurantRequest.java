package com.evbetia.service.restaurant.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The restaurants call posts no fields, so this adds nothing to BaseRequest.
 */
public class RestaurantRequest extends BaseRequest {

}
