/*
 * Table of string identifiers for showcase features, districts and, per district, interior styles,
 * floor plans and Redwood Avenue and Park sections. The class has no state and no methods, so
 * callers only read these values. Several constants share the same value, so a value alone cannot
 * tell which constant produced it.
 */
package com.norrerio.reside.propertyshowcase.support;

public class PropertyWebServiceSupport
{
	
	/**
	 * District interior IDs further down start with INTERIOR_FEATURE_ID's value, and the
	 * floor-plan IDs in the "jge-fp-" form start with FLOOR_FEATURE_ID's value.
	 */
	public final static String VIRTUALTOUR_FEATURE_ID = "jge-vt";
	public final static String OVERVIEW_FEATURE_ID = "jge-ov";
	public final static String GALLERY_FEATURE_ID = "jge-pg";
	public final static String DOWNLOADS_FEATURE_ID = "jge-dl";
	public final static String FLOOR_FEATURE_ID = "jge-fp";
	public final static String INTERIOR_FEATURE_ID = "jge-it";
	
	/**
	 * Each district's floor-area ID below is its district ID with "-ap" appended; for example,
	 * FLAMETREE_DISTRICT_ID "jge-ftr" becomes "jge-ftr-ap".
	 */
	public final static String FLAMETREE_DISTRICT_ID = "jge-ftr";
	public final static String REDWOOD_DISTRICT_ID = "jge-fs";
	public final static String WHISPERING_DISTRICT_ID = "jge-wp";
	public final static String WILDFLOWER_DISTRICT_ID = "jge-wf";
	
	/**
	 * Same value as INTERIOR_FEATURE_ID, so the two cannot be told apart in a comparison.
	 */
	public final static String FLAMETREE_INTERIOR__FEATURE_ID = "jge-it";
	public final static String FLAMETREE_INTERIOR_ELEGANCE_FEATURE_ID = "jge-it-el";
	public final static String FLAMETREE_INTERIOR_TUSCAN_FEATURE_ID = "jge-it-ts";
	public final static String FLAMETREE_INTERIOR_TRADITION_FEATURE_ID = "jge-it-tr";
	public final static String FLAMETREE_INTERIOR_CONTEMPO_FEATURE_ID = "jge-it-ct";
	public final static String FLAMETREE_INTERIOR_CONTRAST_FEATURE_ID = "jge-it-co";
	public final static String FLAMETREE_INTERIOR_TIMELESS_FEATURE_ID = "jge-it-tl";
	
	/**
	 * Flametree floor plans share the "jge-fp-" prefix with the Redwood and Whispering plans, and
	 * only the suffix tells them apart; every such suffix in this class is distinct.
	 */
	public final static String FLAMETREE_FLOOR_AREA_FEATURE_ID = "jge-ftr-ap";
	public final static String FLAMETREE_FLOOR_AUGUSTA_FEATURE_ID = "jge-fp-au";
	public final static String FLAMETREE_FLOOR_INVERNESS_FEATURE_ID = "jge-fp-in";
	public final static String FLAMETREE_FLOOR_PINEHURST_FEATURE_ID = "jge-fp-ph";
	public final static String FLAMETREE_FLOOR_CARNOUSTIE_FEATURE_ID = "jge-fp-cn";
	public final static String FLAMETREE_FLOOR_OAKMONT_FEATURE_ID = "jge-fp-am";
	public final static String FLAMETREE_FLOOR_TURNBERRY_FEATURE_ID = "jge-fp-tb";
	
	/**
	 * The first constant is the Redwood floor-area value and the rest are Redwood floor-plan
	 * values in the shared "jge-fp-" form.
	 */
	public final static String REDWOOD_FLOOR_AREA_DISTRICT_ID = "jge-fs-ap";	
	public final static String REDWOOD_FLOOR_COUNTY_DISTRICT_ID = "jge-fp-cd";
	public final static String REDWOOD_FLOOR_TROON_DISTRICT_ID = "jge-fp-tr";
	public final static String REDWOOD_FLOOR_BLACKHEATH_DISTRICT_ID = "jge-fp-bh";
	public final static String REDWOOD_FLOOR_CAPE_DISTRICT_ID = "jge-fp-ce";
	public final static String REDWOOD_FLOOR_ABERDEEN_DISTRICT_ID = "jge-fp-ad";
	public final static String REDWOOD_FLOOR_ONTARIO_DISTRICT_ID = "jge-fp-oo";
	public final static String REDWOOD_FLOOR_MELBOURNE_DISTRICT_ID = "jge-fp-mb";
	public final static String REDWOOD_FLOOR_JERSEY_DISTRICT_ID = "jge-fp-jy";
	public final static String REDWOOD_FLOOR_MOUGINS_DISTRICT_ID = "jge-fp-mo";
	public final static String REDWOOD_FLOOR_SYDNEY_DISTRICT_ID = "jge-fp-sd";
	public final static String REDWOOD_FLOOR_ASHBURN_DISTRICT_ID = "jge-fp-ab";
	
	public final static String WILDFLOWER_FLOOR_AREA_DISTRICT_ID = "jge-wf-ap";
	public final static String WHISPERING_FLOOR_AREA_RELATED_ID = "jge-wp-ap";
	
	public final static String WHISPERING_FLOOR_DORAL_RELATED_ID = "jge-fp-dr";
	public final static String WHISPERING_FLOOR_MUIRFIELD_RELATED_ID = "jge-fp-mf";
	public final static String WHISPERING_FLOOR_SAWGRASS_RELATED_ID = "jge-fp-sg";
	public final static String WHISPERING_FLOOR_FIRESTONE_RELATED_ID = "jge-fp-fs";
	
	/**
	 * Each Whispering interior ID equals the Flametree interior constant with the same style name;
	 * for example, both TIMELESS constants hold "jge-it-tl", so a received value does not reveal
	 * which district it came from.
	 */
	public final static String WHISPERING_INTERIOR_CONTRAST_RELATED_ID = "jge-it-co";
	public final static String WHISPERING_INTERIOR_CONTEMPO_RELATED_ID = "jge-it-ct";
	public final static String WHISPERING_INTERIOR_TIMELESS_RELATED_ID = "jge-it-tl";
	public final static String WHISPERING_INTERIOR_TRADITION_RELATED_ID = "jge-it-tr";
	
	/**
	 * Built as REDWOOD_AVENUE_FEATURE_ID's value followed by "-map".
	 */
	public final static String REDWOOD_AVENUE_MAP = "jge-ra-map";
	
	public final static String REDWOOD_AVENUE_FEATURE_ID = "jge-ra"; 
	/**
	 * Every Redwood Park sub-section ID below starts with this value, a hyphen and a section
	 * suffix, for example "jge-rp-spec".
	 */
	public final static String REDWOOD_PARK_FEATURE_ID = "jge-rp";
	public final static String REDWOOD_PARK_FLOORPLAN = "jge-rp-fp";
	public final static String REDWOOD_PARK_INTERIOR_3BEDROOM_ID = "jge-rp-int-3b";
	public final static String REDWOOD_PARK_INTERIOR_4BEDROOM_ID = "jge-rp-int-4b";
	public final static String REDWOOD_PARK_SPECIFICATION = "jge-rp-spec";
	public final static String REDWOOD_PARK_EXTERIOR_ID = "jge-rp-ext";
	public final static String REDWOOD_PARK_MAP = "jge-rp-map";

}
