/*
 * Carries the three lists a gallery reply can hold, pictures, videos and folders, each made of
 * Gallery entries. A key absent from the reply leaves its list null, and the getters return the
 * field itself, so callers should check for null before iterating.
 */
package com.evbetia.service.gallery.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class GalleryResponse extends BaseResponse {

    @SerializedName("picture_gallery")
    private List<Gallery> galleries;

    @SerializedName("video_gallery")
    private List<Gallery> videogalleries;

    @SerializedName("folder")
    private List<Gallery> folder;


    public List<Gallery> getGalleries() {
        return galleries;
    }

    public List<Gallery> getVideogalleries() {
        return videogalleries;
    }

    public List<Gallery> getFolder() {
        return folder;
    }
}
