/*
 * Declares an empty class with no fields or methods.
 */
package com.evbetia.service.photos.request;

public class PhotoGalleryServiceManager {

}
