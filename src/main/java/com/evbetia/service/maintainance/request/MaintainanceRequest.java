/*
 * Holds the seven values of one maintenance report as strings that the caller sets before sending,
 * each annotated with its Gson key. Nothing here checks the email, phone or villa number, so a
 * blank or unset value is passed along as it is.
 */
package com.evbetia.service.maintainance.request;

import com.evbetia.service.base.request.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Villa maintenance request form. The service manager posts these values under its own form keys,
 * e.g. propertyCode as villa_number and districtType as district.
 */
public class MaintainanceRequest extends BaseRequest {

    /**
     * Whatever district text the caller picked is stored; no fixed set of districts is enforced
     * here.
     */
    @SerializedName("district")
    private String districtType;

    @SerializedName("email_address")
    private String email;

    @SerializedName("full_name")
    private String name;

    @SerializedName("phone_number")
    private String phoneNo;

    /**
     * The Java name propertyCode maps to the key villa_number; the annotation, not the field name,
     * decides the key.
     */
    @SerializedName("villa_number")
    private String propertyCode;

    /**
     * Summary and details are separate keys; each must be set for it to carry text, and an unset
     * one stays null.
     */
    @SerializedName("issue_summary")
    private String issueSummary;

    @SerializedName("issue_details")
    private String issueDetails;

    public String getDistrictType() {
        return districtType;
    }

    public void setDistrictType(String districtType) {
        this.districtType = districtType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }

    public String getIssueSummary() {
        return issueSummary;
    }

    public void setIssueSummary(String issueSummary) {
        this.issueSummary = issueSummary;
    }

    public String getIssueDetails() {
        return issueDetails;
    }

    public void setIssueDetails(String issueDetails) {
        this.issueDetails = issueDetails;
    }
}
