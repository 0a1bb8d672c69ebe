/*
 * Gson target for the VR reply: the list under the "vr" key, filled by reflection with no setter,
 * and null when the key is absent.
 */
package com.evbetia.service.virtualreality.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class VirtualRealityResponse extends BaseResponse {

	@SerializedName("vr")
	private List<VirtualReality> virtualRealities;

	public List<VirtualReality> getVirtualRealities() {
		return virtualRealities;
	}

}
