/*
 * Holds one e-service form's title, description, date and PDF address, filled by Gson from the
 * annotated keys and read through getters only.
 */
package com.evbetia.service.eservices.request;

import com.google.gson.annotations.SerializedName;

/**
 * @描述 Identifier class for one e-service form (a PDF) of the e_services list
 */
public class Eservices {

    @SerializedName("e_services_title")
    private String title;

    @SerializedName("e_services_description")
    private String description;

    @SerializedName("date")
    private String date;

    /**
     * The address is kept as text; nothing here checks that it is a valid link.
     */
    @SerializedName("e_services_pdf")
    private String pdfUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

}
