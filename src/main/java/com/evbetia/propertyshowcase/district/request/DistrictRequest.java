/*
 * Carries the ids that select which district showcase data to fetch, plus display fields for a
 * district. DistrictServiceManager reads the getters for district, feature, interior, floorplan
 * and the two Redwood ids and posts them as form fields. The description, title, url and
 * virtualTourUrl fields are not among those sent. The @SerializedName keys name each field for
 * Gson-based JSON, which is separate from the form field names built in executeDistrictService.
 */
package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class DistrictRequest extends  BaseRequest{

    @SerializedName("district_description")
    private String description;

    @SerializedName("district_id")
    private String districtID;

    @SerializedName("feature_id")
    private String featureID;

    @SerializedName("floorplan_id")
    private String floorplanID;

    @SerializedName("interior_id")
    private String interiorID;

    @SerializedName("district_name")
    private String title;

    @SerializedName("district_image_url")
    private String url;

    @SerializedName("virtual_tour")
    private String virtualTourUrl;

    @SerializedName("redwood_park_id")
    private String redwoodParkID;

    @SerializedName("redwood_avenue_id")
    private String redwoodAvenueID;
    public String getDescription() {
        return description;
    }

    public String getDistrictID() {
        return districtID;
    }

    public String getFeatureID() {
        return featureID;
    }

    public String getFloorplanID() {
        return floorplanID;
    }

    public String getInteriorID() {
        return interiorID;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setFeatureID(String featureID) {
        this.featureID = featureID;
    }

    public void setFloorplanID(String floorplanID) {
        this.floorplanID = floorplanID;
    }

    public void setInteriorID(String interiorID) {
        this.interiorID = interiorID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getVirtualTourUrl() {
        return virtualTourUrl;
    }

    public void setVirtualTourUrl(String virtualTourUrl) {
        this.virtualTourUrl = virtualTourUrl;
    }


    /**
     * Never returns null: a missing id is replaced with "" and stored back into the field, so
     * later reads and the form parameter both see "". For example, an unset field yields "" here
     * and the POST carries redwood_park_id with an empty value.
     */
    public String getRedwoodParkID() {
        if(redwoodParkID == null)
            redwoodParkID = "";
        return redwoodParkID;
    }

    public void setRedwoodParkID(String redwoodParkID) {
        this.redwoodParkID = redwoodParkID;
    }

    /**
     * Same null-to-"" rule as getRedwoodParkID, so redwood_avenue_id is never null in the form
     * parameters.
     */
    public String getRedwoodAvenueID() {
        if(redwoodAvenueID == null)
            redwoodAvenueID = "";
        return redwoodAvenueID;
    }

    public void setRedwoodAvenueID(String redwoodAvenueID) {
        this.redwoodAvenueID = redwoodAvenueID;
    }
}
