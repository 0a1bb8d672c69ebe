/*
 * Adds no fields to BaseResponse and serves as the Gson target class for feedback replies.
 */
package com.evbetia.service.feedback.request;

import com.evbetia.service.response.BaseResponse;

public class FeedbackRatingResponse extends BaseResponse {
}
