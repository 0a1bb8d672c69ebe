/*
 * Maps a position to one of a fixed list of gallery image URLs. The choice is made once in the
 * constructor and then returned by getImageUrl.
 */
package com.evbetia.service.photos.request;

public class PhotoGallery {

	/**
	 * Twenty-four URLs, so valid indexes run 0 to 23. Because this is an instance field, each
	 * PhotoGallery builds its own array.
	 */
	private String[] urls = { 
			"http://images.example/gallery/gal_1.jpg","http://images.example/gallery/gal_2.jpg",
			"http://images.example/gallery/gal_3.jpg","http://images.example/gallery/gal_4.jpg",
			"http://images.example/gallery/gal_5.jpg","http://images.example/gallery/gal_6.jpg",
			"http://images.example/gallery/gal_7.jpg","http://images.example/gallery/gal_8.jpg",
			"http://images.example/gallery/gal_9.jpg","http://images.example/gallery/gal_10.jpg",
			"http://images.example/gallery/gal_11.jpg","http://images.example/gallery/gal_12.jpg",
			"http://images.example/gallery/gal_13.jpg","http://images.example/gallery/gal_14.jpg",
			"http://images.example/gallery/gal_15.jpg","http://images.example/gallery/gal_16.jpg",
			"http://images.example/gallery/gal_17.jpg","http://images.example/gallery/gal_18.jpg",
			"http://images.example/gallery/gal_19.jpg","http://images.example/gallery/gal_20.jpg",
			"http://images.example/gallery/gal_21.jpg","http://images.example/gallery/gal_22.jpg",
			"http://images.example/gallery/gal_23.jpg","http://images.example/gallery/gal_24.jpg"
	};

	/**
	 * Set only by the constructor, so it never changes after construction.
	 */
	private String imageUrl;

	/**
	 * Picks one fixed URL from position. For example, position 7 gives gal_8.jpg, and positions
	 * past the last image start again from gal_1.jpg.
	 */
	public PhotoGallery(int position) {

		// Java keeps the sign of the remainder. Position 30 gives index 6 (gal_7.jpg), while a
		// negative position gives a negative index and the array access below throws.
		int index = position % urls.length;

		imageUrl = urls[index];

	}

	public String getImageUrl() {
		return imageUrl;
	}

}
