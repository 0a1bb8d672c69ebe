package com.evbetia.service.events.request;

import com.google.gson.annotations.SerializedName;

/**
 * @描述 Identifier Events class used for gettings events discription from server
 */
public class Events {


    /**
     * @描述 Identifier requesting eventTitle
     */
    @SerializedName("events_title")
    private String eventsTitle;

    /**
     * @描述 Identifier requesting date
     */
    @SerializedName("date")
    private String date;

    /**
     * @描述 Identifier getting endDate from server
     */
    @SerializedName("end_date")
    private String endDate;

    /**
     * @描述 Identifier getting imageUrl from server
     */
    @SerializedName("events_image")
    private String imageUrl;

    /**
     * @描述 Identifier requesting eventDescription
     */
    @SerializedName("events_description")
    private String eventsDescription;

    /**
     * @return date
     */
    public String getDate() {
        // Raw string from the key date. It is not parsed, so the format is whatever the server
        // sends.
        return date;
    }

    /**
     * @return endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return eventsDescription
     */
    public String getEventsDescription() {
        return eventsDescription;
    }

    /**
     * @return eventsTitle
     */
    public String getEventsTitle() {
        return eventsTitle;
    }

    /**
     * @return imageUrl
     */
    public String getImageUrl() {
        // Comes from the key events_image and holds an image address as a string.
        return imageUrl;
    }


    /**
     * @param endDate 要设置的 endDate
     */
    public void setEndDate(String endDate) {
        // This is the only setter, so callers can rewrite endDate after parsing; the other fields
        // stay as received.
        this.endDate = endDate;
    }
}
