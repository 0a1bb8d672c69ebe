/*
 * Extends BaseRequest and adds no fields or methods of its own.
 */
package com.evbetia.service.pdf.download;

import com.evbetia.service.base.request.BaseRequest;

public class PdfDownloadRequest extends BaseRequest {

}
