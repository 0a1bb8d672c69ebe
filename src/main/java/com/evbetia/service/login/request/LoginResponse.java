package com.evbetia.service.login.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * @desc Login response from the server will be stored in this class. Extends Base response
 */
public class LoginResponse extends BaseResponse {

    /**
     * Maps the server's CustomerDetail array; null when the key is missing.
     */
    @SerializedName("CustomerDetail")
    private List<LoginInfo> loginInfo;

    public List<LoginInfo> getLoginInfo() {
        return loginInfo;
    }

}
