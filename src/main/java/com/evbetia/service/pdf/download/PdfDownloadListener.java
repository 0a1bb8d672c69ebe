/*
 * Binds the generic base response listener to PdfDownloadResponse for callbacks.
 */
package com.evbetia.service.pdf.download;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface PdfDownloadListener extends BaseResponseListener<PdfDownloadResponse> {

}
