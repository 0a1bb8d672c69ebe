/*
 * Request type for the contact list; declares nothing beyond BaseRequest.
 */
package com.evbetia.service.contactus.request;

import com.evbetia.service.base.request.BaseRequest;

public class ContactUsRequest extends BaseRequest
{

}
