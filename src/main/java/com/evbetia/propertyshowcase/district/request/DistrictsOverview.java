/*
 * Holds one row of district overview or plot data: a heading with its text, plus plot size,
 * built-up size, bedroom count, price and type, all kept as strings. DistrictResponse uses this
 * type for both its overview and plot lists.
 */
package com.evbetia.propertyshowcase.district.request;

public class DistrictsOverview {
    private String heading;

    private String data;

    private String plot_size;

    private String bua_size;

    private String number_of_bedroom;

    private String price;

    private String type;

    public String getOverviewTitles() {
        return heading;
    }

    public void setOverviewTitles(String heading) {
        this.heading = heading;
    }

    public String getOverviewDescription() {
        return data;
    }

    public void setOverviewDescription(String data) {
        this.data = data;
    }

    public String getPlotSize() {
        return plot_size;
    }

    public void setPlotSize(String plot_size) {
        this.plot_size = plot_size;
    }

    public String getBuaSize() {
        return bua_size;
    }

    public void setBuaSize(String bua_size) {
        this.bua_size = bua_size;
    }

    public String getBedroomCount() {
        return number_of_bedroom;
    }

    public void setBedroomCount(String number_of_bedroom) {
        this.number_of_bedroom = number_of_bedroom;
    }



    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
