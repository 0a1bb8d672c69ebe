package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of DistrictResponse's district list; the keys are the district_* names that
 * DistrictRequest also carries.
 */
public class Districts {

    @SerializedName("district_name")
    private String title;

    @SerializedName("district_description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
