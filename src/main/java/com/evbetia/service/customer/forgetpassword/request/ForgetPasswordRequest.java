package com.evbetia.service.customer.forgetpassword.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * @描述 Identifier class  used for making request parameters for same
 */
public class ForgetPasswordRequest extends BaseRequest {

    /**
     * @描述 Identifier customerID
     */
    @SerializedName("UserID")
    private String customerID;
    /**
     * @描述 Identifier secureHash
     */
    @SerializedName("SecureHash")
    private String secureHash;

    /**
     * @return customerID
     */
    public String getCustomerID() {
        // Read back from the field that is serialized under the JSON key UserID.
        return customerID;
    }

    /**
     * @param customerID 要设置的 customerID
     */
    public void setCustomerID(String customerID) {
        // Serialized under the JSON key UserID, so the Java name customerID never appears in the
        // request body.
        this.customerID = customerID;
    }

    /**
     * @return secureHash
     */
    public String getSecureHash() {
        return secureHash;
    }

    /**
     * @param secureHash 要设置的 secureHash
     */
    public void setSecureHash(String secureHash) {
        // Sent under the key SecureHash exactly as passed in; nothing here computes or checks the
        // hash.
        this.secureHash = secureHash;
    }
}
