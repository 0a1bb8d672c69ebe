package com.evbetia.service.countryclub.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The country club call posts no fields, so this adds nothing to BaseRequest.
 */
public class CountryClubRequest extends BaseRequest {

}
