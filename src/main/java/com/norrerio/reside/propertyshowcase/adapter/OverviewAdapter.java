/*
 * Shows a list of district overview entries, each as an upper-cased title and a plain description.
 * The district ID given to the constructor picks one title colour, which every row uses. getView
 * reuses a recycled row and its holder where it can, then fills both text views. Each view is
 * hidden when its text is empty.
 */
package com.norrerio.reside.propertyshowcase.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.propertyshowcase.district.request.DistrictsOverview;
import com.norrerio.R;

import java.util.List;
import java.util.Locale;

public class OverviewAdapter extends BaseAdapter {

	private List<DistrictsOverview> overviewList;
	private Activity activity;
	/**
	 * Kept as a colour string and parsed on every row update. It stays at this default green when
	 * the district ID matches none of the four known IDs.
	 */
	private String titleColor = "#82C94F";
	Locale locale;

	public OverviewAdapter(Activity activity, List<DistrictsOverview> overviewList, String districtID) {
		this.activity = activity;
		this.overviewList = overviewList;
		this.locale = Locale.getDefault();
		
		// The district ID must not be null, because calling equals on null throws a
		// NullPointerException. For example, "jge-fs" gives "#C6201A", and any unknown ID keeps
		// the default.
		if (districtID.equals("jge-wp")) {
			titleColor = "#82C94F"; 
		} else if (districtID.equals("jge-fs")) {
			titleColor = "#C6201A"; 
		} else if (districtID.equals("jge-ftr")) {
			titleColor = "#FFA712"; 
		} else if (districtID.equals("jge-wf")) {
			titleColor = "#32A7D6"; 
		}
		
	}

	@Override
	public int getCount() {
		return overviewList.size();
	}

	@Override
	public DistrictsOverview getItem(int position) {
		return overviewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are just list positions, so they are not stable if the list changes.
		return position;
	}

	@SuppressLint("DefaultLocale") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OverviewHolder overviewHolder;
		// Only a fresh inflate creates a holder. A recycled view brings its holder back through
		// its tag, so the findViewById lookups run once per view.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.overview_child_layout,
					null);
			overviewHolder = new OverviewHolder(convertView);
			convertView.setTag(overviewHolder);
		} else {
			overviewHolder = (OverviewHolder) convertView.getTag();
		}
		DistrictsOverview overview = getItem(position);
		overviewHolder.updateText(overview.getOverviewTitles(),
				overview.getOverviewDescription());
		return convertView;
	}

	class OverviewHolder {
		private TextView title, description;

		public OverviewHolder(View convertView) {
			title = (TextView) convertView.findViewById(R.id.overview_title);
			description = (TextView) convertView.findViewById(R.id.overview_description);
		}

		public void updateText(String titleString, String descriptionString) {
			// The title must not be null here, since toUpperCase is called on it directly. The
			// description, by contrast, goes to setText as it is.
			title.setText(titleString.toUpperCase(Locale.getDefault()));
			// The colour is read from the adapter at each update, so every row shows the colour
			// chosen in the constructor.
			title.setTextColor(Color.parseColor(titleColor));
			description.setText(descriptionString);
			FontUtil.setRobotoBoldFont(title);
			FontUtil.setRobotoRegularFont(description);
			// Emptiness is checked after setText, so a null and an empty string both hide the
			// view; a recycled row shows it again for an entry that has text.
			if (TextUtils.isEmpty(title.getText().toString())) {
				title.setVisibility(View.GONE);
			} else {
				title.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(description.getText().toString())) {
				description.setVisibility(View.GONE);
			} else {
				description.setVisibility(View.VISIBLE);
			}
		}
	}

}
