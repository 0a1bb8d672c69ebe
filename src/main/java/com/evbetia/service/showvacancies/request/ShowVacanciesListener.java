/*
 * Binds BaseResponseListener to ShowVacanciesResponse and adds no methods.
 */
package com.evbetia.service.showvacancies.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface ShowVacanciesListener extends BaseResponseListener<ShowVacanciesResponse> {
}
