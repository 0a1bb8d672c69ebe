package com.evbetia.service.happiness.request;

import com.google.gson.annotations.SerializedName;

/**
 * One happiness meter vote: who votes ("Guest" for a guest) and the mood picked.
 */
public class HappinessRequest {

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_mood")
    private String userMood;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMood() {
        return userMood;
    }

    public void setUserMood(String userMood) {
        this.userMood = userMood;
    }
}
