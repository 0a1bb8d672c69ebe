/*
 * Carries the paging parameters for a gallery-folder query: folder name, start index and page
 * size, all kept as strings. The inherited toJson serializes the runtime object with Gson, so it
 * emits them under the keys folder_name, start_index and per_page and leaves out any that are
 * null.
 */
package com.evbetia.service.alandalustype.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class AlandalusTypeRequest extends BaseRequest {
    @SerializedName("folder_name")
    private String folderName;
    /**
     * Kept as a String, so Gson writes it quoted, for example "start_index":"0".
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
