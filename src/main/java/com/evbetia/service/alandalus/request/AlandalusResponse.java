/*
 * Holds the Alandalus reply on top of BaseResponse. Gson fills the "alandalus" and "main_image"
 * JSON arrays into two lists of Alandalus, and either list stays null when its key is missing.
 */
package com.evbetia.service.alandalus.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class AlandalusResponse extends BaseResponse {

    @SerializedName("alandalus")
    private List<Alandalus> alandalus;
    @SerializedName("main_image")
    private List<Alandalus> imageUrl;

    public List<Alandalus> getAlandalus() {
        return alandalus;
    }

    public List<Alandalus> getImageUrl() {
        return imageUrl;
    }
}
