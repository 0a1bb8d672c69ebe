/*
 * Fixes the shared listener callbacks to ImageResponse for gallery and image replies.
 */
package com.evbetia.service.image.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ImageListener extends BaseResponseListener<ImageResponse> {
}
