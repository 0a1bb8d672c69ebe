package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of DistrictResponse's downloads list: the address of a district document.
 */
public class DistrictDownloads {

    @SerializedName("download_url")
    private String url;

    public String getUrl() {
        return url;
    }
}
