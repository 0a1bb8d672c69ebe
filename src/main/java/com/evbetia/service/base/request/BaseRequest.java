/*
 * Base for request objects. toJson serializes the runtime object with Gson, so subclass fields are
 * included.
 */
package com.evbetia.service.base.request;

import com.google.gson.Gson;

public class BaseRequest {

    private String userName;
    private String sessionId;
    private String deviceInfo;
    private String outputType;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
