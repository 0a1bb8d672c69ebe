/*
 * Carries a device's token, name, version and registration ID as plain strings that the caller
 * sets before sending. No field has a Gson key, so any Gson mapping uses the field names exactly
 * as spelled.
 */
package com.evbetia.service.appinstall.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The device details that app_install.php registers.
 */
public class AppInstallRequest extends BaseRequest {

    private String deviceToken;
    private String deviceName;
    /**
     * The lower-case v is part of the name, so a Gson key derived from it would be
     * "deviceversion".
     */
    private String deviceversion;
    private String registerID;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceversion() {
        return deviceversion;
    }

    public void setDeviceversion(String deviceversion) {
        this.deviceversion = deviceversion;
    }

    public String getRegisterID() {
        return registerID;
    }

    public void setRegisterID(String registerID) {
        this.registerID = registerID;
    }
}
