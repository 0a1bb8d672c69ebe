/*
 * Serializable holder that keeps the district gallery list handed in at construction and returns
 * that same list object from its getter.
 */
package com.norrerio.reside.propertyshowcase.model;

import com.evbetia.propertyshowcase.district.request.DistrictGallery;

import java.io.Serializable;
import java.util.List;

public class DistrictGalleryModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The constructor stores the caller's reference without copying it, so later changes to that
	 * list show up here.
	 */
	private List<DistrictGallery> itemDetails = null;
	public DistrictGalleryModel(List<DistrictGallery> galleriesList) {
		itemDetails = galleriesList;
	}
	public List<DistrictGallery> getDistrictGalleries() {
		return itemDetails;
	}

}
