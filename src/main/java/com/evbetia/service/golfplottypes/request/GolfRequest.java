/*
 * Holds the golf id that GolfServiceManager posts as the golf_id form field; the SerializedName
 * key names it for Gson.
 */
package com.evbetia.service.golfplottypes.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class GolfRequest extends BaseRequest {

	@SerializedName("golf_id")
	private String golfID;

	public String getGolfID() {
		return golfID;
	}

	public void setGolfID(String golfID) {
		this.golfID = golfID;
	}

}
