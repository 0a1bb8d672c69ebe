/*
 * Builds a compound view that inflates a layout with a title and a list. The three-argument
 * constructor fills the list from a string array and fixes the list's height so that it fits the
 * items.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ResideListItem extends LinearLayout {

	private TextView titletext;
	private ListView listView;
	private String[] resideList;


	public ResideListItem(Context context) {
		super(context);
		initViews(context);
	}

	public ResideListItem(Context context, String title, String[] list) {
		super(context);
		initViews(context);

		// list must be non-null, because its length is read on the next line.
		resideList = list;
		// List height
		int theSizeIWant = resideList.length * 75 + 30;

        // Height is in pixels: 4 items give 4*75+30 = 330.
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, theSizeIWant));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.list_child,list);
		listView.setAdapter(adapter);
		titletext.setText(title);
	}

	/**
	 * This must run before the fields are used, because it attaches the inflated layout to this
	 * view and then finds the title and list children within it.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.residelist_item, this);
		titletext = (TextView)findViewById(R.id.reside_menu_title);
		listView = (ListView)findViewById(R.id.reside_menu_list);
	}

}
