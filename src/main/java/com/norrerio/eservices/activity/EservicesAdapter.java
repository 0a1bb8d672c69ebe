/*
 * Supplies list rows for e-service entries, each showing a title, date, description and one shared
 * document icon. The icon bitmap is decoded once in the constructor and reused for every row; it
 * is public so the owner can recycle it. getView reuses recycled rows through a holder stored in
 * the view's tag, and rebinds text, fonts and the icon each time.
 */
package com.norrerio.eservices.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.eservices.request.Eservices;
import com.norrerio.R;

import java.util.List;

public class EservicesAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy; items the caller adds appear once it calls
     * notifyDataSetChanged.
     */
    private List<Eservices> eservicesList;
    private Activity activity;
    public Bitmap bitmap ;

    public EservicesAdapter(Activity activity, List<Eservices> eservices) {
        this.activity = activity;
        this.eservicesList = eservices;
        // Decoded once at a requested size of 100 by 100 and shared by every row, so scrolling
        // decodes nothing.
        bitmap = BitmapLoad.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.pdf, 100, 100);
    }

    @Override
    public int getCount() {
        return eservicesList.size();
    }

    @Override
    public Eservices getItem(int position) {
        return eservicesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list is appended to and
        // not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EservicesHolder eservicesHolder;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder cached
        // in the tag skips the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.news_child_layout, null);
            eservicesHolder = new EservicesHolder(convertView);
            convertView.setTag(eservicesHolder);
        } else {
            eservicesHolder = (EservicesHolder) convertView.getTag();
        }
        Eservices eservices = getItem(position);
        eservicesHolder.childDescription(eservices.getDescription());
        eservicesHolder.childdate(eservices.getDate());
        eservicesHolder.childTitle(eservices.getTitle());
        eservicesHolder.updateChildImage(bitmap);
        return convertView;
    }

    /**
     * Holds the views of one list row.
     */
     class EservicesHolder {
        private TextView eserviceTitle;
        private TextView eserviceDatePosted;
        private TextView eserviceDescription;
        private ImageView eservicesImageView;

        public EservicesHolder(View convertView) {
            eserviceTitle = (TextView) convertView.findViewById(R.id.news_title);
            // The date is shown in the view with id read_more_btn of the shared news row layout.
            eserviceDatePosted = (TextView) convertView.findViewById(R.id.read_more_btn);
            eserviceDescription = (TextView) convertView.findViewById(R.id.news_description);
            eservicesImageView = (ImageView) convertView.findViewById(R.id.news_image);
        }

        public void childdate(String date) {
            this.eserviceDatePosted.setText(date);
            FontUtil.setRobotoLightFont(eserviceDatePosted);
        }

        public void childDescription(String description) {
            this.eserviceDescription.setText(description);
            FontUtil.setRobotoRegularFont(eserviceDescription);
        }

        public void childTitle(String title) {
            this.eserviceTitle.setText(title);
            FontUtil.setRobotoBoldFont(eserviceTitle);

        }

        private void updateChildImage(Bitmap bm) {
            eservicesImageView.setImageBitmap(bm);
        }
    }
}
