/*
 * Gson target whose CustomerDetail JSON array fills a list of Subscribe items.
 * getAuthenticationDetails returns that list as is, and it is null when the key is absent.
 */
package com.evbetia.service.subscribe.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class SubscribeResponse extends BaseResponse {
    @SerializedName("CustomerDetail")
    private List<Subscribe> authenticationDetails;

    public List<Subscribe> getAuthenticationDetails() {
        return authenticationDetails;
    }
}
