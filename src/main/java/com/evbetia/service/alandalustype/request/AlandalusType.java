package com.evbetia.service.alandalustype.request;

import com.google.gson.annotations.SerializedName;

/**
 * One Al Andalus picture folder, in the folder shape of the gallery replies: "folder_name" and
 * its picture "image". The title is also the folder asked for when the folder is opened.
 */
public class AlandalusType {

    @SerializedName("folder_name")
    private String title;

    @SerializedName("image")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
