package com.evbetia.service.subscribe.request;

/**
 * One entry of SubscribeResponse's CustomerDetail list; no screen reads its fields yet.
 */
public class Subscribe {
}
