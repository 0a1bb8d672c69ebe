/*
 * Holds the twelve text values declared here for registering a complaint. The caller fills them
 * through setters, and ComplaintRegisterServiceManager reads each getter when Volley builds the
 * POST body, turning every field into one form parameter. Fields left unset stay null and are put
 * into that parameter map as null.
 */
package com.evbetia.service.complaint.management.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class ComplaintRegisterRequest extends BaseRequest {

    /**
     * Sent as the form parameter "name". It is the customer, kept apart from the requester fields
     * below.
     */
    @SerializedName("")
    private String customerName;

    @SerializedName("")
    private String customerID;

    @SerializedName("")
    private String customerAddress;

    /**
     * Sent under the "unit" key rather than its own name, so renaming this field does not change
     * the wire key.
     */
    @SerializedName("")
    private String propertyCode;

    /**
     * Requester name and mobile go out as requester_name and requester_mobile, so the person
     * filing can differ from the customer.
     */
    @SerializedName("")
    private String requestername;

    @SerializedName("")
    private String requesterMobile;

    @SerializedName("")
    private String locationName;

    /**
     * Sent as contact_number, next to intercom_number, which comes from intercomNo.
     */
    @SerializedName("")
    private String contactno;

    @SerializedName("")
    private String intercomNo;

    @SerializedName("")
    private String subLocationName;

    /**
     * Sent as "nature" exactly as given, and no set of allowed values is checked here.
     */
    @SerializedName("")
    private String nature;

    /**
     * Free text sent under the "comments" key, not under a key named after this field.
     */
    @SerializedName("")
    private String complaintFor;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getRequestername() {
        return requestername;
    }

    public void setRequestername(String requestername) {
        this.requestername = requestername;
    }

    public String getRequesterMobile() {
        return requesterMobile;
    }

    public void setRequesterMobile(String requesterMobile) {
        this.requesterMobile = requesterMobile;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getIntercomNo() {
        return intercomNo;
    }

    public void setIntercomNo(String intercomNo) {
        this.intercomNo = intercomNo;
    }

    public String getSubLocationName() {
        return subLocationName;
    }

    public void setSubLocationName(String subLocationName) {
        this.subLocationName = subLocationName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getComplaintFor() {
        return complaintFor;
    }

    public void setComplaintFor(String complaintFor) {
        this.complaintFor = complaintFor;
    }
}
