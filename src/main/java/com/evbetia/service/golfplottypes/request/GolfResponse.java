/*
 * Gson target for the golf gallery reply: the golf_gallery array is read into galleries, which
 * stays null when the key is absent.
 */
package com.evbetia.service.golfplottypes.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class GolfResponse extends BaseResponse {

	@SerializedName("golf_gallery")
	private List<GolfGallery> galleries;

	public List<GolfGallery> getGalleries() {
		return galleries;
	}

}
