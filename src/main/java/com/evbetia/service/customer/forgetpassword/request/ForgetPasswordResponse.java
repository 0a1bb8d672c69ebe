package com.evbetia.service.customer.forgetpassword.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * @描述 Identifier class  used for getting response For making parsing For same
 */
public class ForgetPasswordResponse extends BaseResponse{

    /**
     * @描述 Identifier forgetvalues
     */
    @SerializedName("security")
    private List<ForgetPasswordModel> forgetValues;

    /**
     * @return forgetValues
     */
    public List<ForgetPasswordModel> getForgetValues() {
        // Filled from the JSON key security. It stays null, not empty, when the body lacks that
        // key, so check it before iterating.
        return forgetValues;
    }

}
