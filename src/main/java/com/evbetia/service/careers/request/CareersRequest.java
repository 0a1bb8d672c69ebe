/*
 * Names the request type for the careers call and adds no fields to BaseRequest.
 */
package com.evbetia.service.careers.request;

import com.evbetia.service.base.request.BaseRequest;

public class CareersRequest extends BaseRequest {

}
