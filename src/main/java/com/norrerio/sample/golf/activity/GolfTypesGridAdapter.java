/*
 * Fills a grid with one image-and-title cell per entry of the golf title string array, and keeps
 * one cell selected whose title and description appear in views the caller supplies. getView and
 * the item click listener it installs share two pieces of state: the selected index
 * currentPosition and the highlight colour string. A click updates both, rewrites the title,
 * description and timings visibility, and scrolls the description to the top. It then calls
 * notifyDataSetChanged so getView repaints every cell with the new highlight. The adapter starts
 * at index 0 with the same colour that the click branch for position 0 sets.
 */
package com.norrerio.sample.golf.activity;

import android.content.Context;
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
import com.norrerio.R;

public class GolfTypesGridAdapter extends BaseAdapter {

    private Context context;
    private GridView frameGalleryView;
    private int[] imageDrawables;
    private TextView descriptionTextView, titleTextView;
    private ScrollView descriptionScrollView;
    private View timingsView;
    private String[] golfDescArray, golfTitlesArray;
    /**
     * Highlight colour for the selected cell and the title text; the click listener replaces it
     * only for positions 0, 1 and 2, so any other position keeps the previous colour.
     */
    private String color = "#82C94F";

    public int getPosition() {
        return currentPosition;
    }

    /**
     * Index of the selected cell; getView reads it to choose the highlight, and it indexes both
     * string arrays.
     */
    private int currentPosition = 0;

    public GolfTypesGridAdapter(Context context, int[] drawableList,GridView galleryGridView,
                                TextView titleTextView, TextView descriptionTextView, ScrollView descriptionScrollView, View timingsView) {
        this.context = context;
        imageDrawables = drawableList;
        frameGalleryView = galleryGridView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        // The description array and drawableList are indexed by the same position as the title
        // array, so each must hold at least getCount() entries.
        golfDescArray = context.getResources().getStringArray(R.array.golf_description);
        golfTitlesArray = context.getResources().getStringArray(R.array.golf_title);
        this.descriptionScrollView = descriptionScrollView;
        this.timingsView = timingsView;
    }

    @Override
    public int getCount() {
        // The cell count comes from the title array alone.
        return golfTitlesArray.length;
    }

    @Override
    public String getItem(int position) {
        return golfTitlesArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.district_grid_child_layout, null);
            holder = new ImageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Painting the selected cell also writes its description, so the description view follows
        // the selection whenever the grid redraws.
        if (currentPosition == position) {
            descriptionTextView.setText(golfDescArray[currentPosition]);
            convertView.findViewById(R.id.district_child_frame_bg).setBackgroundColor(Color.parseColor(color));
        } else {
            convertView.findViewById(R.id.district_child_frame_bg).setBackgroundColor(Color.TRANSPARENT);
        }

        // The same listener logic is set on the grid again on each getView call, and each new
        // listener replaces the previous one.
        frameGalleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                currentPosition = position;

                // Positions 0 and 2 hide the timings view but keep its space (INVISIBLE), and
                // position 1 shows it; e.g. a click on position 1 shows the timings and applies
                // that branch's colour.
                if (position == 0) {
                    timingsView.setVisibility(View.INVISIBLE);
                    color = "#82C94F";
                    titleTextView.setTextColor(Color.parseColor(color));

                } else if (position == 1) {
                    timingsView.setVisibility(View.VISIBLE);
                    color = "#32A7D6";
                    titleTextView.setTextColor(Color.parseColor(color));

                } else if (position == 2) {
                    timingsView.setVisibility(View.INVISIBLE);
                    color = "#FFA712";
                    titleTextView.setTextColor(Color.parseColor(color));
                }

                titleTextView.setText(golfTitlesArray[currentPosition]);
                descriptionTextView.setText(golfDescArray[currentPosition]);
                descriptionScrollView.fullScroll(View.FOCUS_UP);
                // Redraws all cells so the old highlight is cleared and the new one is painted
                // with the updated colour.
                notifyDataSetChanged();
            }
        });

        holder.updateGridCell(imageDrawables[position], getItem(position));
        return convertView;
    }

    /**
     * Caches the image and title views of one inflated cell and is stored as the cell's tag, so
     * recycled cells skip findViewById.
     */
    class ImageViewHolder {
        private ImageView galleryImageView;
        private TextView titleTextView;

        public ImageViewHolder(View v) {
            galleryImageView = (ImageView) v.findViewById(R.id.district_child_frame_image);
            titleTextView = (TextView) v.findViewById(R.id.district_child_gallery_title);
        }

        public void updateGridCell(int drawableId, String text) {
            galleryImageView.setImageResource(drawableId);
            titleTextView.setText(text);
            // The bold font is applied again on each bind.
            FontUtil.setRobotoBoldFont(titleTextView);
        }
    }
}
