/*
 * String keys for Bundle and Intent extras used by the golf gallery screens;
 * GolfPlotTypesPagerAdapter writes the plot type image, gallery title and plot position keys into
 * each fragment's arguments.
 */
package com.norrerio.sample.golf.constants;

public class GolfGalleryConstants {

	public static final String GOLF_TYPE_CHOOSE_GALLERY = "type_of_golf_course";

	public static final String GOLF_GALLERY_ARRAYLIST = "golf_arraylist_urls";

	public static final String GOLF_PLOT_TYPE_IMAGE = "golf_type_image";

	public static final String GOLF_Gallery_TITLE = "golf_gallery_title";

	public static final String GOLF_PLOT_POSITION = "golf_type_position";
	
	public static final String GOLF_ID = "golf_id";
	
	public static final String GOLF_Gallery_URL = "golf_gallery_url";

	public static final String GOLF_GALLERY_POSITION = "golf_gallery_position";

}
