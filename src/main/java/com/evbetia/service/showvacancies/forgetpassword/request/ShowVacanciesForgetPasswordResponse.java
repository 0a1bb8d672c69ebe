/*
 * Adds no fields or methods to BaseResponse, so it holds only what BaseResponse declares.
 */
package com.evbetia.service.showvacancies.forgetpassword.request;

import com.evbetia.service.response.BaseResponse;

public class ShowVacanciesForgetPasswordResponse extends BaseResponse {

}
