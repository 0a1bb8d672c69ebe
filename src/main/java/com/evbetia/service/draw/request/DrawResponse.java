package com.evbetia.service.draw.request;

import com.evbetia.service.response.BaseResponse;

/**
 * @描述 Identifier class for getting draw response
 */
public class DrawResponse extends BaseResponse {

}
