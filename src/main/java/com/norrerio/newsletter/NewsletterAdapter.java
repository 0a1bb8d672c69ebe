/*
 * Binds a list of Newsletter items to list rows, reusing each inflated row and keeping its
 * looked-up views in a holder stored as the row's tag. getView fetches the item for a position and
 * pushes its description, date and title into the holder, which also sets a font on each text
 * view. The list is kept by reference and never copied, so items the caller adds show up once
 * notifyDataSetChanged is called.
 */
package com.norrerio.newsletter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.service.newsletter.request.Newsletter;
import com.norrerio.R;

import java.util.List;

/**
 * Adapter for the newsletter listview
 */
public class NewsletterAdapter extends BaseAdapter {

    private List<Newsletter> newsletters;
    private Activity activity;

    /**
     * Constructor of News letter adapter
     *
     * @param activity      Activity Instance
     * @param newsletter Arraylist  containing news letter info
     */
    public NewsletterAdapter(Activity activity, List<Newsletter> newsletter) {
        this.activity = activity;
        this.newsletters = newsletter;
    }

    public int getCount() {
        return newsletters.size();
    }

    public Newsletter getItem(int position) {
        return newsletters.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted before a row.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        NewsletterHolder newsletterHolder;
        // A null convertView means no recycled row is available, so one is inflated and given a
        // new holder as its tag; later reuse then skips the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.news_child_layout, null);
            newsletterHolder = new NewsletterHolder(convertView);
            convertView.setTag(newsletterHolder);
        } else {
            // A recycled row already carries its holder from the branch above, and every field is
            // overwritten below, so nothing from the previous item stays visible.
            newsletterHolder = (NewsletterHolder) convertView.getTag();
        }
        Newsletter curNewsletter = getItem(position);


        newsletterHolder.childDescription(curNewsletter.getDescription());
        newsletterHolder.childdate(curNewsletter.getDate());
        newsletterHolder.childTitle(curNewsletter.getTitle());
        // Every row gets the same PDF drawable, whatever the item.
        newsletterHolder.childImage(R.drawable.pdf);

        return convertView;
    }

    /**
     * Class which contains Group item methods
     */
    class NewsletterHolder {

        private TextView newsletterTitle,newsletterDatePosted,newsletterDescription;
        private ImageView newsletterImage;

         /**
         * Constructor to initialise views
         *
         * @param convertView Current view
         */
        public NewsletterHolder(View convertView) {

            newsletterTitle = (TextView) convertView.findViewById(R.id.news_title);
            // The posted date is shown in the view with id read_more_btn.
            newsletterDatePosted = (TextView) convertView.findViewById(R.id.read_more_btn);
            newsletterDescription = (TextView) convertView.findViewById(R.id.news_description);
            newsletterImage = (ImageView) convertView.findViewById(R.id.news_image);

        }

         /**
         * update value for 'childdate'
         *
         * @param date
         */
         public void childdate(String date) {

            newsletterDatePosted.setText(date);
            FontUtil.setRobotoRegularFont(newsletterDatePosted);
        }

         /**
         * update value for 'childDescription'
         *
         * @param description
         */
        public void childDescription(String description) {

            newsletterDescription.setText(description);
            FontUtil.setRobotoLightFont(newsletterDescription);
        }

         /**
         * update value for 'childImage'
         *
         * @param res
         */
        public void childImage(int res) {

            newsletterImage.setImageResource(res);
        }

         /**
         * update value for 'childTitle'
         *
         * @param title
         */
        public void childTitle(String title) {

            newsletterTitle.setText(title);
            FontUtil.setRobotoBoldFont(newsletterTitle);
        }
    }
}
