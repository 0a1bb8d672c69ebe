package com.evbetia.service.careers.request;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the careers reply: the careers text, its sub-heading and the contact link (the
 * address the careers screen mails to).
 */
public class Careers {

    @SerializedName("description")
    private String description;

    @SerializedName("sub_heading")
    private String sub_heading;

    @SerializedName("link")
    private String link;

    public String getDescription() {
        return description;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public String getLink() {
        return link;
    }
}
