package com.evbetia.service.restaurant.request;

import com.google.gson.annotations.SerializedName;

/**
 * One restaurant: name, text, opening hours, last food order time and dress code, as the server
 * writes them.
 */
public class Restaurant {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("timing")
    private String timing;

    @SerializedName("last_food_order")
    private String lastFoodOrder;

    @SerializedName("dress_code")
    private String dressCode;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTiming() {
        return timing;
    }

    public String getLastFoodOrder() {
        return lastFoodOrder;
    }

    public String getDressCode() {
        return dressCode;
    }
}
