/*
 * Gson target for the privacy call. It holds a list of AboutUs entries read from the
 * "security_policy" key and an image string. Error fields and success checks come from
 * BaseResponse.
 */
package com.evbetia.service.privacy.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.aboutus.request.AboutUs;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class PrivacyResponse extends BaseResponse {

    /**
     * The JSON key is "security_policy", not the field name; renaming the annotation breaks
     * parsing.
     */
    @SerializedName("security_policy")
    private List<AboutUs> aboutUs;

    @SerializedName("image")
    private String image;

    public List<AboutUs> getAboutUs() {
        return aboutUs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
