package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of DistrictResponse's picture_gallery list. Serializable, because the list moves
 * between the pager and grid fragments inside a Bundle.
 */
public class DistrictGallery implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("image_url")
    private String url;

    public String getUrl() {
        return url;
    }
}
