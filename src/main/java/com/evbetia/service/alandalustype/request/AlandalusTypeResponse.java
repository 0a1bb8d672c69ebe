/*
 * Maps the reply's "folder" JSON array onto a list of AlandalusType exposed by getGalleries, and
 * the list is null when the key is absent.
 */
package com.evbetia.service.alandalustype.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class AlandalusTypeResponse extends BaseResponse {
    @SerializedName("folder")
    private List<AlandalusType> galleries;

    public List<AlandalusType> getGalleries() {
        return galleries;
    }
}
