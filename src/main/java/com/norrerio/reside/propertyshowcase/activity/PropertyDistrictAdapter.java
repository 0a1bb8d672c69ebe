/*
 * Binds a list of Districts to a grid of image cells and keeps one selected position. That
 * position drives the title, description, scroll view and go button, which the screen owns and
 * passes in. getView builds or reuses a cell, highlights it in the current color and writes its
 * description when it is the selected cell, and installs the grid's item-click and go-button
 * listeners again. A tap updates currentPosition and color, then notifyDataSetChanged makes the
 * grid rebind so the highlight moves. The go button opens one of four activities chosen by
 * currentPosition.
 */
package com.norrerio.reside.propertyshowcase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.evbetia.propertyshowcase.district.request.Districts;
import com.norrerio.R;

import java.util.List;

public class PropertyDistrictAdapter extends BaseAdapter {

    /**
     * Indexed by grid position in getView, so it needs at least as many entries as the district
     * list.
     */
    private int[] imageDrawables;
    private GridView frameGalleryView;
    private TextView titleTextView, descriptionTextView;
    private List<Districts> galleries;
    private Context context;
    private ImageView goButton;
    private ScrollView descriptionScrollView;
    /**
     * Starts at 0 with the first color, matching the title and color the activity sets for the
     * first district before any tap.
     */
    private int currentPosition = 0;
    private String color = "#82C94F";

    public PropertyDistrictAdapter(Context context, List<Districts> pushlist, int[] drawables,
                                   GridView frameGalleryView, TextView titleTextView,
                                   TextView descriptionTextView, ImageView goButton, ScrollView descriptionScrollView) {
        super();
        this.context = context;
        this.galleries = pushlist;
        this.imageDrawables = drawables;
        this.frameGalleryView = frameGalleryView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.goButton = goButton;
        this.descriptionScrollView = descriptionScrollView;
    }

    public int getCount() {
        return galleries.size();
    }

    public Districts getItem(int pos) {
        return galleries.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(final int position, View convertview, ViewGroup parent) {
        ImageViewHolder holder = null;

        View gridView = convertview;
        if (gridView == null) {
            gridView = View.inflate(context, R.layout.district_grid_child_layout, null);
            holder = new ImageViewHolder(gridView);
            gridView.setTag(holder);
        } else {
            holder = (ImageViewHolder) gridView.getTag();
        }

        // Only the selected cell fills the description. For example, after a tap on position 2 the
        // rebind gives cell 2 background #FFA712 and writes its description, while every other
        // cell gets a transparent background.
        if (currentPosition == position) {
            descriptionTextView.setText(getItem(position).getDescription());
            gridView.findViewById(R.id.district_child_frame_bg).setBackgroundColor(Color.parseColor(color));
        } else {
            gridView.findViewById(R.id.district_child_frame_bg).setBackgroundColor(Color.TRANSPARENT);
        }


        // Both listeners are replaced on every getView call. They read currentPosition only when
        // fired, so whichever instance was installed last behaves the same as any earlier one.
        frameGalleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                frameGalleryView.setSelection(position);
                titleTextView.setText(getItem(position).getTitle());
                // Positions past 3 keep whatever color the previous tap set.
                if (position == 0) {
                    color = "#82C94F";
                    titleTextView.setTextColor(Color.parseColor(color));
                } else if (position == 1) {
                    color = "#C6201A";
                    titleTextView.setTextColor(Color.parseColor(color));
                } else if (position == 2) {
                    color = "#FFA712";
                    titleTextView.setTextColor(Color.parseColor(color));
                } else if (position == 3) {
                    color = "#32A7D6";
                    titleTextView.setTextColor(Color.parseColor(color));
                }
                // Scrolls the description back to the top so a newly chosen district's text starts
                // at its beginning.
                descriptionScrollView.fullScroll(View.FOCUS_UP);
                notifyDataSetChanged();
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (currentPosition == 0) {
                    intent = new Intent(context, PropertyWhisperingPinesActivity.class);
                } else if (currentPosition == 1) {
                    intent = new Intent(context, PropertyRedwoodActivity.class);
                } else if (currentPosition == 2) {
                    intent = new Intent(context, PropertyFlameTreeActivity.class);
                } else if (currentPosition == 3) {
                    intent = new Intent(context, PropertyWildFlowerActivity.class);
                }
                // The context here may not be an Activity, since the screen passes its base
                // context, and Android requires this flag to start an activity from a non-Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.updateGridCell(imageDrawables[position], getItem(position).getTitle());
        return gridView;
    }

    /**
     * Holds the image and title views of one cell so a recycled cell skips those lookups; it
     * travels with the cell through setTag.
     */
    class ImageViewHolder {
        private ImageView galleryImageView;
        private TextView titleTextView;

        public ImageViewHolder(View gridItem) {
            galleryImageView = (ImageView) gridItem.findViewById(R.id.district_child_frame_image);
            titleTextView = (TextView) gridItem.findViewById(R.id.district_child_gallery_title);
        }

        public void updateGridCell(int drawableId, final String title) {
            galleryImageView.setImageResource(drawableId);
            titleTextView.setText(title);
            FontUtil.setRobotoBoldFont(titleTextView);
        }
    }
}
