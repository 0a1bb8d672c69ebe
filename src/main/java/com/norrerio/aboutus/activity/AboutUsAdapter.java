/*
 * Binds a list of about-us sections to list rows, each row showing an upper-cased heading and a
 * description. getView reuses recycled row views and keeps an OverviewHolder in each view's tag,
 * so the two TextViews are looked up only when a row is first inflated. The list passed in is kept
 * as given, and getCount and getItem read it directly.
 */
package com.norrerio.aboutus.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.aboutus.request.AboutUs;
import com.norrerio.R;

import java.util.List;
import java.util.Locale;

public class AboutUsAdapter extends BaseAdapter {

    private Activity activity;
    private List<AboutUs> overviewList;

    public AboutUsAdapter(Activity activity, List<AboutUs> aboutUsList) {
        this.activity = activity;
        this.overviewList = aboutUsList;
    }

    @Override
    public int getCount() {
        return overviewList.size();
    }

    @Override
    public AboutUs getItem(int position) {
        return overviewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays the same only while the list order does
        // not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverviewHolder overviewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag; otherwise the holder already in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.overview_child_layout, null);
            overviewHolder = new OverviewHolder(convertView);
            convertView.setTag(overviewHolder);
        } else
            overviewHolder = (OverviewHolder) convertView.getTag();

        AboutUs aboutUs = getItem(position);
        overviewHolder.updateTitle(aboutUs.getHeading());
        overviewHolder.updateDescription(aboutUs.getDescription());
        return convertView;
    }

    class OverviewHolder {

        private TextView title;
        private TextView description;
        /**
         * Captured once per holder from the default locale when the row is created, and used to
         * upper-case titles.
         */
        private Locale locale;

        public OverviewHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.overview_title);
            description = (TextView) convertView.findViewById(R.id.overview_description);
            locale = Locale.getDefault();
        }

        public void updateDescription(String text) {
            description.setText(text);
            // A null or empty description leaves the view's text empty, so the view is hidden with
            // GONE. A recycled row is set back to VISIBLE when its new text is non-empty.
            if (TextUtils.isEmpty(description.getText().toString()))
                description.setVisibility(View.GONE);
            else
                description.setVisibility(View.VISIBLE);
            FontUtil.setRobotoRegularFont(description);
        }

        public void updateTitle(String text) {
            // Upper-cases the title with the stored locale, so "our vision" becomes "OUR VISION".
            title.setText(text.toUpperCase(locale));
            if (TextUtils.isEmpty(title.getText().toString()))
                title.setVisibility(View.GONE);
            else
                title.setVisibility(View.VISIBLE);
            FontUtil.setRobotoBoldFont(title);
        }
    }
}
