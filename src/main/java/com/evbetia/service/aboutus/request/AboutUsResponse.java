/*
 * Models the about-us reply: a list under about_us and one image string under image. Either is
 * null when its key is missing.
 */
package com.evbetia.service.aboutus.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class AboutUsResponse extends BaseResponse {

	@SerializedName("about_us")
    private List<AboutUs> aboutUs;

	@SerializedName("image")
	private String image;
	
	public List<AboutUs> getAboutUs() {
		return aboutUs;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
