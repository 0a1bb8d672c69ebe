/*
 * Maps the "careers" JSON array to a list of Careers, which is null if the key is missing.
 */
package com.evbetia.service.careers.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class CareersResponse extends BaseResponse {
    @SerializedName("careers")
    private List<Careers> careers;

    public List<Careers> getCareers() {
        return careers;
    }
}
