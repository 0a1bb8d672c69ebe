/*
 * Carries the customer and complaint identifiers that a complaint-details call needs. Callers set
 * both through the setters and read them back unchanged through the getters, with no validation,
 * so either value stays null until it is set.
 */
package com.evbetia.service.complaint.individual.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class ComplaintDetailsRequest extends BaseRequest {

    @SerializedName("")
    private String customerID ;

    @SerializedName("")
    private String complaintID ;

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }
}
