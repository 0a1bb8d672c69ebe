package com.evbetia.service.virtualreality.request;

import com.google.gson.annotations.SerializedName;

/**
 * One virtual reality entry: its picture, section name and video address (without the scheme).
 */
public class VirtualReality {

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("section")
	private String section;

	@SerializedName("video_url")
	private String videoUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getSection() {
		return section;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

}
