package com.evbetia.service.newsletter.request;

import com.google.gson.annotations.SerializedName;

/**
 * One newsletter of the list; Gson fills fields by these JSON keys, a missing key leaves null.
 */
public class Newsletter {

	@SerializedName("newsletter_title")
	private String title;

	@SerializedName("newsletter_description")
	private String description;

	@SerializedName("date")
	private String date;

	@SerializedName("newsletter_pdf")
	private String pdfUrl;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getDate() {
		return date;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

}
