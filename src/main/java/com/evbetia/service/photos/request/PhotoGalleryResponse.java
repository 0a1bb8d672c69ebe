/*
 * Gson target that reads a list of strings from the photos key. Nothing here exposes that list.
 */
package com.evbetia.service.photos.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class PhotoGalleryResponse extends BaseResponse {

	@SerializedName("photos")
	private List<String> photos;

}
