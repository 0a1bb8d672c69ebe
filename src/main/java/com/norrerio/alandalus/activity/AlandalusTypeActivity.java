/*
 * Lists Alandalus gallery folders and opens the image pager for the one tapped. After onCreate
 * binds the ListView, onPostCreate sets the item click handler, shows the progress dialog and
 * requests the folder list; each listener callback dismisses the dialog. On success the listener
 * builds an AlandalusAdapter from the returned galleries and sets it on the list, which is the
 * only place the adapter field is assigned. The nested adapter reuses row views through an
 * ImageViewHolder kept in each view's tag. It loads each folder's image through one ImageLoader
 * shared by all its rows.
 */
package com.norrerio.alandalus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.alandalustype.request.AlandalusType;
import com.evbetia.service.alandalustype.request.AlandalusTypeListener;
import com.evbetia.service.alandalustype.request.AlandalusTypeResponse;
import com.evbetia.service.alandalustype.request.AlandalusTypeServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.image.gallery.ImageViewPagerActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class AlandalusTypeActivity extends BaseActivity {

    private ListView listView;
    /**
     * Null until a successful response arrives. The click handler reads it, and that works because
     * the list has no rows to click before the adapter is set.
     */
    private AlandalusAdapter adapter;

    @Override
    protected void initViews() {
        listView=(ListView)findViewById(R.id.listView);
        setTitle(getString(R.string.alandalus_gallery_pagetitle), true, false, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_listview);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pager gets three extras: the gallery endpoint to query, the page title, and
                // the folder to open, which is passed as the title of the tapped row.
                Intent intent=new Intent(getBaseContext(), ImageViewPagerActivity.class);
                intent.putExtra("Image Gallery","https://gallery.example/app//alandalus_picture_gallery.php");
                intent.putExtra("page_title",getString(R.string.alandalus_gallery_pagetitle));
                intent.putExtra("gallery_folder",adapter.getItem(position).getTitle());
                startActivity(intent);
            }
        });
        //progress
        showProgressDialog();
        // No request object is sent; the listener below handles success, failure and a missing
        // connection.
        AlandalusTypeServiceManager.executeAlandalusFolderService(getBaseContext(), null, listener);

    }
    AlandalusTypeListener listener = new AlandalusTypeListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error,AlandalusTypeActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(AlandalusTypeActivity.this,getString(R.string.error_title),getString(R.string.internet));


        }

        @Override
        public void onResponse(AlandalusTypeResponse response) {
            dismissProgressDialog();
            if(response.isSuccess()){
                // A new adapter replaces any earlier one each time a successful response arrives.
                adapter=new AlandalusAdapter(getBaseContext(),response.getGalleries());
                listView.setAdapter(adapter);
            }else{
                // A reply that reports failure shows the server's message in an alert with an
                // empty title.
                Alert.showAlert(AlandalusTypeActivity.this, "", response.getErrorMessage(), "OK", null,
                        false);
            }
        }
    };


    class AlandalusAdapter extends BaseAdapter {
        private ImageLoader imageLoader;
        private List<AlandalusType> galleries;
        private Context context;

        public AlandalusAdapter(Context context, List<AlandalusType> galleries) {
            this.context = context;
            this.galleries = galleries;
            // One loader is created per adapter and shared by every row holder, so each row's
            // image goes through the same instance.
            this.imageLoader = new ImageLoader(context);
        }

        @Override
        public int getCount() {
            return galleries.size();
        }

        @Override
        public AlandalusType getItem(int position) {
            return galleries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder imageViewHolder;
            // A row is inflated only when no recycled view is passed in. A recycled view already
            // carries its holder in the tag, which saves the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_alandalus_type, null);
                imageViewHolder = new ImageViewHolder(convertView);
                convertView.setTag(imageViewHolder);
            } else {
                imageViewHolder = (ImageViewHolder) convertView.getTag();
            }
            imageViewHolder.updateGridCell(getItem(position));
            return convertView;
        }

        class ImageViewHolder {
            private ImageView imageView;
            private TextView textView;

            public ImageViewHolder(View convertView) {
                imageView = (ImageView) convertView.findViewById(R.id.alandalus_type_image);
                textView = (TextView) convertView.findViewById(R.id.alandalus_type_title);
            }

            public void updateGridCell(AlandalusType alandalusType) {
                // The required size is set to 200 on every bind, just before each displayImage
                // call on the shared loader.
                imageLoader.setRequiredSize(200);
                imageLoader.displayImage(alandalusType.getImageUrl(), imageView);
                FontUtil.setRobotoBoldFont(textView);
                // The text is set again on each bind, so a recycled row never keeps the previous
                // folder's title.
                textView.setText(alandalusType.getTitle());
            }
        }
    }
}
