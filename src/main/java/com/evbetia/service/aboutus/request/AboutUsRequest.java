/*
 * Request type for the about-us call; it adds no fields.
 */
package com.evbetia.service.aboutus.request;

import com.evbetia.service.base.request.BaseRequest;

public class AboutUsRequest extends BaseRequest {

}
