/*
 * Binds BaseResponseListener to GalleryResponse without adding any methods.
 */
package com.evbetia.service.gallery.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface  GalleryListener extends BaseResponseListener<GalleryResponse> {
}
