/*
 * Maintenance reply with no fields beyond BaseResponse; it serves as deliver's parse target.
 */
package com.evbetia.service.maintainance.request;

import com.evbetia.service.response.BaseResponse;

public class MaintainanceResponse extends BaseResponse {
}
