/*
 * Binds a list or array of strings to a Spinner through an ArrayAdapter that uses the app's
 * spinner_item row and spinner_dropdown layouts. Each call replaces the shared static adapter, so
 * it holds only the most recently bound one.
 */
package com.jalvedex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jalvedex.R;

import java.util.ArrayList;

public class FillAdapter {
	public static ArrayAdapter<String> adapter;

	public static void fillAdapter(Context context, ArrayList<String> list, Spinner spinner) {
		adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		spinner.setAdapter(adapter);
	}
	
	public static void fillAdapter(Context context, String[] list, Spinner spinner) {
		adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		spinner.setAdapter(adapter);
	}

}
