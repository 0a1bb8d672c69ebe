/*
 * Gson target for the restaurant call: a list of Restaurant read from "restaurants" and one image
 * string read from "main_image".
 */
package com.evbetia.service.restaurant.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class RestaurantResponse extends BaseResponse {

    @SerializedName("restaurants")
    private List<Restaurant> restaurants;

    @SerializedName("main_image")
    private String restaurant_image;


    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public String getRestaurant_image() {
        return restaurant_image;
    }
}
