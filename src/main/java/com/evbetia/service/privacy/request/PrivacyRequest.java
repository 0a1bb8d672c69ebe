/*
 * Request marker for the privacy call; it adds nothing to BaseRequest.
 */
package com.evbetia.service.privacy.request;

import com.evbetia.service.base.request.BaseRequest;

public class PrivacyRequest extends BaseRequest {

}
