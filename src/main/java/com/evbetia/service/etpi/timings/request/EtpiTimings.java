package com.evbetia.service.etpi.timings.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @描述 Identifier class For getting model values for same
 */
public class EtpiTimings implements Serializable{


    /**
     * @描述 Identifier serialization version number
     */
    private static final long serialVersionUID = 1L;

    /**
     * @描述 Identifier section
     */
    @SerializedName("section")
    private String section;

    /**
     * @描述 Identifier openedDays
     */
    @SerializedName("opened_days")
    private String openedDays;

    /**
     * @描述 Identifier openedDaysTiming
     */
    @SerializedName("opened_days_timing")
    private String openedDaysTiming;

    /**
     * @描述 Identifier closedDays
     */
    @SerializedName("closed_days")
    private String closedDays;

    /**
     * @描述 Identifier closedDaysReason
     */
    @SerializedName("closed_days_reason")
    private String closedDaysReason;

    /**
     * @return section
     */
    public String getSection() {
        // Comes from the key section; every value in this class stays exactly as the server sent
        // it.
        return section;
    }

    /**
     * @param section 要设置的 section
     */
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * @return openedDays
     */
    public String getOpenedDays() {
        // Raw text from opened_days. Days are not parsed into dates or weekdays here.
        return openedDays;
    }

    /**
     * @param openedDays 要设置的 openedDays
     */
    public void setOpenedDays(String openedDays) {
        this.openedDays = openedDays;
    }

    /**
     * @return openedDaysTiming
     */
    public String getOpenedDaysTiming() {
        // Raw text from opened_days_timing. Times are not parsed, so formatting is up to the
        // server.
        return openedDaysTiming;
    }

    /**
     * @param openedDaysTiming 要设置的 openedDaysTiming
     */
    public void setOpenedDaysTiming(String openedDaysTiming) {
        this.openedDaysTiming = openedDaysTiming;
    }

    /**
     * @return closedDays
     */
    public String getClosedDays() {
        // Raw text from closed_days, paired with closedDaysReason from closed_days_reason.
        return closedDays;
    }

    /**
     * @param closedDays 要设置的 closedDays
     */
    public void setClosedDays(String closedDays) {
        this.closedDays = closedDays;
    }

    /**
     * @return closedDaysReason
     */
    public String getClosedDaysReason() {
        return closedDaysReason;
    }

    /**
     * @param closedDaysReason 要设置的 closedDaysReason
     */
    public void setClosedDaysReason(String closedDaysReason) {
        this.closedDaysReason = closedDaysReason;
    }

    /**
     * @return serialversionuid
     */
    public static long getSerialversionuid() {
        // Changing serialVersionUID stops instances serialized under the old value from being read
        // back.
        return serialVersionUID;
    }
}
