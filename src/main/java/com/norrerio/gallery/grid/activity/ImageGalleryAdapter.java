/*
 * Supplies grid cells for a Gallery list, where each position maps to one entry's image URL.
 * getView builds a new 150x150 ImageView for each call and ignores convertView. It sets the stub
 * drawable first, then asks a new ImageLoader to display the URL. When the URL is null it shows
 * the splash drawable instead.
 */
package com.norrerio.gallery.grid.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;

import java.util.List;

public class ImageGalleryAdapter extends BaseAdapter {
    private Context mContext;
    private List<Gallery> galleries;
    public ImageGalleryAdapter(Context c, List<Gallery> galleriesList) {
        mContext = c;
        galleries = galleriesList;
    }

    public int getCount(){
        return galleries.size();
    }

    /**
     * Returns the entry's image URL rather than the Gallery object, and getView uses it that way.
     */
    public String getItem(int position) {
        return galleries.get(position).getImageUrl();
    }

    /**
     * The id is just the position, so the ids change if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }
    private ImageLoader imageLoader;
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        imageLoader = new ImageLoader(mContext);
        String url = getItem(position);
        imageView.setImageResource(R.drawable.stub);
        imageView.setBackgroundResource(R.drawable.selected_image_border);
        imageView.setPadding(2, 2, 2, 2);
        imageView.setLayoutParams(new android.widget.Gallery.LayoutParams(150, 150));
        if(url!=null){
        imageLoader.displayImage(url, imageView);
        }else{
            imageView.setImageResource(R.drawable.splashscreen);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
