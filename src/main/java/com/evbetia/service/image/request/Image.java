package com.evbetia.service.image.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an image gallery reply. Serializable, like the ImageResponse that holds it.
 */
public class Image implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("image_url")
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}
}
