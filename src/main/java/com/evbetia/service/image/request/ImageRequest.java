package com.evbetia.service.image.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * The folder of an image gallery call. Left empty, no folder_name is posted.
 */
public class ImageRequest extends BaseRequest {

	@SerializedName("folder_name")
	private String folderName;

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}
}
