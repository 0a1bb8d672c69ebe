package com.evbetia.service.countryclub.request;

import com.google.gson.annotations.SerializedName;

/**
 * One country club section: a heading and its text.
 */
public class CountryClub {

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
