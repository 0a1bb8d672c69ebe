/*
 * Carries the customer identifier for a complaint-list call. setCustomerID stores it as given, and
 * getCustomerID returns it, or null until it is set.
 */
package com.evbetia.service.complaint.list.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class ComplaintListRequest extends BaseRequest {
    @SerializedName("")
    private String customerID;

    /**
     * @param customerID
     */
    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * @return customerID
     */
    public String getCustomerID() {
        return customerID;
    }
}
