package com.evbetia.service.image.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Gson and Serializable target for image replies. Each list is filled only when the server sends
 * its key, so either may be null.
 */
public class ImageResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID  = 1L;
	/**
	 * picture_gallery and images are separate keys, so they fill separate lists.
	 */
	@SerializedName("picture_gallery")
	private List<Image> galleries;

	@SerializedName("images")
	private List<Image> images;

	/**
	 * @return the galleries
	 */
	public List<Image> getGalleries() {
		return galleries;
	}

	/**
	 * @return the images
	 */
	public List<Image> getImages() {
		return images;
	}

	/**
	 * @param galleries the galleries to set
	 */
	public void setGalleries(List<Image> galleries) {
		this.galleries = galleries;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(List<Image> images) {
		this.images = images;
	}

}
