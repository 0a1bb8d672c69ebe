package com.evbetia.service.golfplottypes.request;

import java.io.Serializable;

/**
 * One entry of the "golf_gallery" reply. No caller reads a field of it yet, so it declares none.
 */
public class GolfGallery implements Serializable {

	private static final long serialVersionUID = 1L;

}
