/*
 * Adds no members to BaseResponse and only gives the tee booking result its own type.
 */
package com.evbetia.service.teebooking.request;

import com.evbetia.service.response.BaseResponse;

public class TeeBookingResponse extends BaseResponse {
}
