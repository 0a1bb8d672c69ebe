/*
 * Serializable wrapper around a Gallery list, so the list can travel as an intent extra between
 * the gallery grid and zoom screens.
 */
package com.norrerio.gallery.grid.activity;

import com.evbetia.service.gallery.request.Gallery;

import java.io.Serializable;
import java.util.List;

//Model class for image gallery

public class ImageGalleryModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private  List<Gallery> itemDetails;
    public  ImageGalleryModel(List<Gallery> itemDetails) {
        this.itemDetails =  itemDetails;
    }
    public  List<Gallery> getGalleryModel() {
        return itemDetails;
    }
}
