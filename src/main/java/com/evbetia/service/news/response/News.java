/*
 * Gson target for a single news item, filled from its date, news_image, news_description and
 * news_title keys and read only through getters.
 */
package com.evbetia.service.news.response;

import com.google.gson.annotations.SerializedName;

public class News {

	@SerializedName("date")
	private String date;

	@SerializedName("news_image")
	private String imageUrl;

	@SerializedName("news_description")
	private String newsDescription;

	@SerializedName("news_title")
	private String newsTitle;

	public String getDate() {
		return date;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

}
