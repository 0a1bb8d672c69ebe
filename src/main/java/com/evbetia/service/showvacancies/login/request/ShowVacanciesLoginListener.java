/*
 * Binds BaseResponseListener to ShowVacanciesLoginResponse without adding methods, so it fits
 * where a BaseResponseListener<ShowVacanciesLoginResponse> is expected.
 */
package com.evbetia.service.showvacancies.login.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ShowVacanciesLoginListener  extends BaseResponseListener<ShowVacanciesLoginResponse> {

}
