/*
 * Holds one virtual tour entry, read from JSON by its video_title, video_url and video_thumbnail
 * keys.
 */
package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;

public class DistrictVirtualTour {

    @SerializedName("video_title")
    private String title;

    @SerializedName("video_url")
    private String vtUrl;

    /**
     * Thumbnail URL for the tour; it is null when the JSON lacks video_thumbnail.
     */
    @SerializedName("video_thumbnail")
    private String vtthumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVtUrl(String vtUrl) {
        this.vtUrl = vtUrl;
    }

    public String getVtUrl() {
        return vtUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVtthumb() {
        return vtthumb;
    }

    public void setVtthumb(String vtthumb) {
        this.vtthumb = vtthumb;
    }
}
