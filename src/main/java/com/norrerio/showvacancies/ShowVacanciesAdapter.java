/*
 * Feeds a ListView one row per ShowVacancies item, reusing rows through a holder kept in each
 * row's tag. getView inflates news_child_layout only when no recycled view is given. It then binds
 * the item's description, last date and title through the holder, which also sets fonts and a
 * fixed icon. The adapter reads the list it was given directly, so items added to that list appear
 * after notifyDataSetChanged.
 */
package com.norrerio.showvacancies;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.showvacancies.request.ShowVacancies;
import com.norrerio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ShowVacanciesAdapter extends BaseAdapter {

    /**
     * Kept by reference; the owning fragment appends pages to this same list.
     */
    private List<ShowVacancies> vacancies;
    private Activity activity;

    public ShowVacanciesAdapter(Activity activity, List<ShowVacancies> vacancies) {
        this.activity = activity;
        this.vacancies = vacancies;
    }

    @Override
    public int getCount() {
        return vacancies.size();
    }

    @Override
    public ShowVacancies getItem(int position) {
        return vacancies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay attached to an item if the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is created once per inflated row and found again through getTag when the
        // ListView recycles the row, so findViewById is not repeated on each bind.
        NewsletterHolder newsletterHolder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.news_child_layout, null);

            newsletterHolder = new NewsletterHolder(convertView);
            convertView.setTag(newsletterHolder);
        } else {
            newsletterHolder = (NewsletterHolder) convertView.getTag();
        }
        ShowVacancies vacancy = getItem(position);

        newsletterHolder.childDescription(vacancy.getJobDescription());
        newsletterHolder.childdate(vacancy.getJobLastDate());
        newsletterHolder.childTitle(vacancy.getJobTitle());
        return convertView;
    }

    /**
     * Caches the row's four child views; the last date goes into the view with id read_more_btn.
     */
    class NewsletterHolder {

        private TextView newsletterTitle;
        private TextView newsletterDatePosted;
        private TextView newsletterDescription;
        private ImageView imageView;


        public NewsletterHolder(View convertView) {

            newsletterTitle = (TextView) convertView.findViewById(R.id.news_title);
            newsletterDatePosted = (TextView) convertView.findViewById(R.id.read_more_btn);
            newsletterDescription = (TextView) convertView.findViewById(R.id.news_description);
            imageView = (ImageView) convertView.findViewById(R.id.news_image);
        }

        public void childdate(String date) {
            newsletterDatePosted.setText(date);
            FontUtil.setRobotoRegularFont(newsletterDatePosted);
            // Every row gets the same valid_icon, whatever the item.
            imageView.setImageResource(R.drawable.valid_icon);
        }


        public void childDescription(String description) {
            newsletterDescription.setText(description);
            FontUtil.setRobotoLightFont(newsletterDescription);
        }


        public void childTitle(String title) {
            newsletterTitle.setText(title);
            FontUtil.setRobotoBoldFont(newsletterTitle);
        }


        @SuppressLint("SimpleDateFormat")
        private String getDate() {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MMMM:dd");
            return sdf.format(c.getTime());
        }

    }
}
