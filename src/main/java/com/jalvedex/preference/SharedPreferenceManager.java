package com.jalvedex.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * This class used for storing some common preferences for the applications.
 */
public class SharedPreferenceManager {
	private Context context;
	/**
	 * Static and shared by all instances, so the most recently constructed manager decides which
	 * file every static method uses. Calling any static method before constructing one throws
	 * NullPointerException.
	 */
	private static SharedPreferences sharedPreferences;
	private static SharedPreferences.Editor editor;

	// Constructor of this class takes two parameters file name which we want to
	// change and current running activity context.
	public SharedPreferenceManager(String file, Context cont) {
		this.context = cont;
		sharedPreferences = context.getSharedPreferences(file,
				Context.MODE_PRIVATE);

	}

	public static boolean containsPreference(String strKey) {

		return sharedPreferences.contains(strKey);

	}

	/**
	 * This method used for getting the stored preferences value for a particular string key.
	 * @param strKey
	 * @return
	 */
	public static String getPreferenceString(String strKey) {

		String value;
		// The contains check lets a missing key return "no key" while a stored empty string still
		// returns "".
		if (containsPreference(strKey))
			value = sharedPreferences.getString(strKey, "");
		else
			value = "no key";

		return value;

	}
	
	/**
	 * This method used for setting the key and value into file passed in
	 * constructor.
	 * 
	 * @param strKey
	 * @param strValue
	 */
	public static void setPreferenceString(String strKey, String strValue) {

		editor = sharedPreferences.edit();
		editor.putString(strKey, strValue);
		// Commit writes synchronously and returns only after the file is written.
		editor.commit();

	}
	
	/**
	 * This method used for getting the stored preferences value for a particular int key.
	 * @param strKey
	 * @return
	 */
	public static int getPreferenceInt(String strKey) {

		int value;
		// A missing key and a stored 0 both return 0, so callers cannot tell them apart.
		if (containsPreference(strKey))
			value = sharedPreferences.getInt(strKey, 0);
		else
			value = 0;

		return value;

	}
	

	/**
	 * This method used for setting the key and value into file passed in
	 * constructor.
	 * 
	 * @param strKey
	 * @param value
	 */
	public static void setPreferenceInt(String strKey, int value) {

		editor = sharedPreferences.edit();
		editor.putInt(strKey, value);
		editor.commit();

	}

	/**
	 * This method used for removing key in preference file.
	 * @param strKey
	 */
	public static void removeKey(String strKey) {
		editor = sharedPreferences.edit();
		editor.remove(strKey);
		editor.commit();
	}

	/**
	 * This method used for removing the preference file used for storing the
	 * values.
	 */
	public static void removeFile() {
		// Clears every key in the file, but the file itself remains.
		sharedPreferences.edit().clear().commit();
	}

	/**
	 * This method used for checking whether the preference file with the given
	 * name exists.
	 * @param keyPref
	 * @return
	 */
	@SuppressLint("SdCardPath")
	public static boolean fileExists(String keyPref) {
		File file = new File("/data/data/com.norrerio/shared_prefs/"
				+ keyPref + ".xml");
		if (file.exists()) {
			return true;
		}
		return false;
	}

}
