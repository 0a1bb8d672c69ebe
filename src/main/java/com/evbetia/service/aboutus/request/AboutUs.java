package com.evbetia.service.aboutus.request;

import com.google.gson.annotations.SerializedName;

/**
 * One section with a heading. About Us sections carry a description, the privacy policy's
 * sections a privacy description.
 */
public class AboutUs {

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("privacy_description")
    private String privacyDescription;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivacyDescription() {
        return privacyDescription;
    }

    public void setPrivacyDescription(String privacyDescription) {
        this.privacyDescription = privacyDescription;
    }

}
