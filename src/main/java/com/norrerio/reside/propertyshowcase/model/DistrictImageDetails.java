/*
 * Mutable, serializable bean that carries six string identifiers for a district: its own ID plus
 * feature, floor-plan, interior and two Redwood IDs. Every field starts as null and is filled only
 * through the setters, and the class does no checking or parsing.
 */
package com.norrerio.reside.propertyshowcase.model;

import java.io.Serializable;

public class DistrictImageDetails implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Public constant exposed alongside the bean; nothing inside this class reads it.
	 */
	public static final String KEY_CONSTANT = "district_values";

	private String disrictID;
	private String featureID;
	private String floorplanID;
	private String interiorID;
	/**
	 * The two Redwood IDs are independent fields, and setting one leaves every other field
	 * untouched.
	 */
	private String redwoodParkID;
	private String redwoodAvenueID;

	public String getDisrictID() {
		return disrictID;
	}

	public String getFeatureID() {
		return featureID;
	}

	public String getFloorplanID() {
		return floorplanID;
	}

	public String getInteriorID() {
		return interiorID;
	}

	public void setDisrictID(String disrictID) {
		this.disrictID = disrictID;
	}

	public void setFeatureID(String featureID) {
		this.featureID = featureID;
	}

	public void setFloorplanID(String floorplanID) {
		this.floorplanID = floorplanID;
	}

	public void setInteriorID(String interiorID) {
		this.interiorID = interiorID;
	}

	public String getRedwoodParkID() {
		return redwoodParkID;
	}

	public void setRedwoodParkID(String redwoodParkID) {
		this.redwoodParkID = redwoodParkID;
	}
	
	public String getRedwoodAvenueID() {
		return redwoodAvenueID;
	}

	public void setRedwoodAvenueID(String redwoodAvenueID) {
		this.redwoodAvenueID = redwoodAvenueID;
	}
}
