/*
 * Models the district showcase reply, a BaseResponse subclass whose JSON arrays map by the
 * @SerializedName keys to lists of districts, downloads, gallery pictures, overview rows, plot
 * rows, virtual tours and PDFs. Any list whose key is absent from the JSON stays null, so callers
 * must null-check before iterating.
 */
package com.evbetia.propertyshowcase.district.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class DistrictResponse  extends BaseResponse {
    @SerializedName("district")
    private List<Districts> districts;

    @SerializedName("downloads")
    private List<DistrictDownloads> downloads;

    @SerializedName("picture_gallery")
    private List<DistrictGallery> galleries;

    @SerializedName("overview")
    private List<DistrictsOverview> overview;

    /**
     * The plot array reuses DistrictsOverview, so plot rows and overview rows share one shape and
     * fill whichever of its fields the JSON supplies.
     */
    @SerializedName("plot")
    private List<DistrictsOverview> overviewPlot;

    @SerializedName("virtual_tour")
    private List<DistrictVirtualTour> virtualTour;

    @SerializedName("pdf")
    private List<DistrictPdf> pdf;

    public List<Districts> getDistricts() {
        return districts;
    }

    public List<DistrictDownloads> getDownloads() {
        return downloads;
    }

    public List<DistrictGallery> getGalleries() {
        return galleries;
    }

    public List<DistrictsOverview> getOverview() {
        return overview;
    }

    public List<DistrictVirtualTour> getVirtualTour() {
        return virtualTour;
    }

    public List<DistrictsOverview> getOverviewPlot() {
        return overviewPlot;
    }

    public List<DistrictPdf> getPdf() {
        return pdf;
    }
}
