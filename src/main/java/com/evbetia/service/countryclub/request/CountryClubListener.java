/*
 * Binds the shared response-listener contract to CountryClubResponse for country-club callbacks.
 */
package com.evbetia.service.countryclub.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface CountryClubListener extends BaseResponseListener<CountryClubResponse>
{

}
