package com.evbetia.service.logout.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * The customer to log out; LogoutServiceManager posts it as customer_id.
 */
public class LogoutRequest extends BaseRequest {

    @SerializedName("customer_id")
    private String customerID;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }
}
