/*
 * Shows one intro page: a title in Roboto bold and an image from a drawable resource, both taken
 * from the fragment arguments that the pager adapter sets. onCreateView reads the arguments and
 * decodes the bitmap, onViewCreated then binds them to the views, and onDestroy recycles the
 * bitmap.
 */
package com.norrerio.splash;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.font.FontUtil;
import com.norrerio.R;

/**
 * @purpose This will display the sliding fragment
 */
public class LaunchSliderFragment extends Fragment {

    private int imageID = 0;
    private String title = "";
    private ImageView imageView;
    private TextView titleTextView;
    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launch_slider_fragment, container, false);

        titleTextView = (TextView) view.findViewById(R.id.launch_slidertext);
        imageView = (ImageView) view.findViewById(R.id.launch_sliderimage);
        /*
         * Find the data from bundle
         */
        title = getArguments().getString("launch_slide_text");
        imageID = getArguments().getInt("launch_slide_res");
        bitmap = BitmapLoad.decodeSampledBitmapFromResource(getResources(), imageID, 200, 200);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
         * We need to recycle the bitmap so that this will free the memory
         */
        bitmap.recycle();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*
         * Set the text and set the custom font
         */
        this.titleTextView.setText(this.title);
        FontUtil.setRobotoBoldFont(this.titleTextView);
        this.imageView.setImageBitmap(this.bitmap);
    }

}
