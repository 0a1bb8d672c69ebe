/*
 * Fixed latitude and longitude for the map marker in ContactUsActivity.
 */
package com.norrerio.sample.contactus.activity;

public class LatLongConstants {

	public static final double Latitide = 25.0192078;

	public static final double Longitude = 55.20106659999999;
}
