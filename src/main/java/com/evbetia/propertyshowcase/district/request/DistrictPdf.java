/*
 * Holds one PDF entry's title, description, date and address, filled by Gson from the annotated
 * keys; there are no setters, so a key missing from the entry leaves its field null.
 */
package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of DistrictResponse's pdf list, shown as a news-style row.
 */
public class DistrictPdf {

    @SerializedName("pdf_title")
    private String title;

    @SerializedName("pdf_description")
    private String description;

    /**
     * The date stays the raw text of the reply; nothing here parses it or checks its format.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("pdf_url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
