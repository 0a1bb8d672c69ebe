/*
 * Target class Gson parses registration replies into, adding nothing to BaseResponse.
 */
package com.evbetia.service.complaint.management.request;

import com.evbetia.service.response.BaseResponse;

public class ComplaintRegisterResponse extends BaseResponse {
}
