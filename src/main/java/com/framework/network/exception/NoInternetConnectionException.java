/*
 * Thrown before queueing a request when no internet connection is found.
 */
package com.framework.network.exception;

public class NoInternetConnectionException extends Exception {
	private static final long serialVersionUID = 1L;

}
