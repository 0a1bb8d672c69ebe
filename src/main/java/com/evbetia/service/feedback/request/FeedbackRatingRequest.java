/*
 * Holds the answers of a feedback form as strings: eight rating or free-text fields plus the
 * sender's name, email and mobile number. FeedbackRatingServiceManager reads each getter and posts
 * the value under the same key that the field's SerializedName gives, so a key changed here must
 * be changed there too. The annotations themselves only take effect when Gson serializes the
 * object. Nothing is validated or defaulted, so a field never set goes out as a null value.
 */
package com.evbetia.service.feedback.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class FeedbackRatingRequest  extends BaseRequest {

    @SerializedName("feel_and_look")
    private String feelAndLook;

    @SerializedName("app_friendly")
    private String appFriendly;

    @SerializedName("features")
    private String features;

    @SerializedName("website")
    private String website;

    /**
     * Serialized as our_service, in the singular, while the Java name is plural.
     */
    @SerializedName("our_service")
    private String ourServices;

    @SerializedName("customer_service")
    private String customerService;

    @SerializedName("about_our_app")
    private String aboutourApp;

    /**
     * Sent as next_release_changes, a longer key than the Java name suggests.
     */
    @SerializedName("next_release_changes")
    private String nextRelease;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * Kept as a string, so leading zeros or a plus sign pass through unchanged.
     */
    @SerializedName("mobile_number")
    private String mobileNo;


    public String getFeelAndLook() {
        return feelAndLook;
    }

    public void setFeelAndLook(String feelAndLook) {
        this.feelAndLook = feelAndLook;
    }

    public String getAppFriendly() {
        return appFriendly;
    }

    public void setAppFriendly(String appFriendly) {
        this.appFriendly = appFriendly;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getOurServices() {
        return ourServices;
    }

    public void setOurServices(String ourServices) {
        this.ourServices = ourServices;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getAboutourApp() {
        return aboutourApp;
    }

    public void setAboutourApp(String aboutourApp) {
        this.aboutourApp = aboutourApp;
    }

    public String getNextRelease() {
        return nextRelease;
    }

    public void setNextRelease(String nextRelease) {
        this.nextRelease = nextRelease;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
