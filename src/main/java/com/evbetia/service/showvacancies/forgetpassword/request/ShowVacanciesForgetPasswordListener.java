/*
 * Fixes BaseResponseListener's type parameter to ShowVacanciesForgetPasswordResponse and adds no
 * methods of its own.
 */
package com.evbetia.service.showvacancies.forgetpassword.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ShowVacanciesForgetPasswordListener  extends BaseResponseListener<ShowVacanciesForgetPasswordResponse> {
}
