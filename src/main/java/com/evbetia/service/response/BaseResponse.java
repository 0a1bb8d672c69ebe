/*
 * Common base for Gson-parsed replies, holding two separate error schemes. One uses the
 * "error_code" and "error_message" keys, the other "ErrorCode" and "ErrorMessage". Each scheme has
 * its own success test, and a subclass's reply may fill either or neither pair.
 */
package com.evbetia.service.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("ErrorMessage")
    private String farvisionErrorMessage;

    @SerializedName("ErrorCode")
    private String farvisionErrorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFarvisionErrorMessage() {
        return farvisionErrorMessage;
    }

    public void setFarvisionErrorMessage(String farvisionErrorMessage) {
        this.farvisionErrorMessage = farvisionErrorMessage;
    }

    public String getFarvisionErrorCode() {
        return farvisionErrorCode;
    }

    public void setFarvisionErrorCode(String farvisionErrorCode) {
        this.farvisionErrorCode = farvisionErrorCode;
    }

    /**
     * Success means error_code is null or empty. A reply with no "error_code" key counts as
     * success, while "error_code":"0" does not.
     */
    public boolean isSuccess(){
        return TextUtils.isEmpty(errorCode);
    }

    /**
     * Success only when ErrorCode is exactly the string "0". A missing key (null) or "00" gives
     * false.
     */
    public boolean isFarvisionSuccess(){
        return TextUtils.equals(farvisionErrorCode,"0") ;
    }
}
