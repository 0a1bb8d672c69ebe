/*
 * Gson target for the country-club reply, holding the country_club array as CountryClub entries
 * and the main_image string.
 */
package com.evbetia.service.countryclub.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class CountryClubResponse extends BaseResponse
{

	@SerializedName("country_club")
	private List<CountryClub> countryClub;
	
	@SerializedName("main_image")
	private String countryClubImage;

	/**
	 * @return the countryClub
	 */
	public List<CountryClub> getCountryClub() {
		// Null when the reply has no country_club key, since Gson leaves absent fields unset.
		return countryClub;
	}

	/**
	 * @return the countryClubImage
	 */
	public String getCountryClubImage() {
		return countryClubImage;
	}

	
}
