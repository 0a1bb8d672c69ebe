/*
 * Holds the folder and paging values for gallery requests as strings. Only the two grid methods of
 * GalleryServiceManager read them into the POST body, using the same keys as the annotations.
 */
package com.evbetia.service.gallery.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class Galleryrequest extends BaseRequest {

    @SerializedName("folder_name")
    private String folderName;

    /**
     * Stored as a string, so a value like "0" is sent exactly as set.
     */
    @SerializedName("start_index")
    private String startIndex;

    @SerializedName("per_page")
    private String perPage;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getPerPage() {
        return perPage;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }
}
