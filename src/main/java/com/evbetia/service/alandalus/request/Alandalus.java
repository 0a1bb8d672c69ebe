package com.evbetia.service.alandalus.request;

import com.google.gson.annotations.SerializedName;

/**
 * One Al Andalus entry: its picture and its text. The same shape fills "alandalus" and
 * "main_image".
 */
public class Alandalus {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("description")
    private String description;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
