/*
 * Screen that lists restaurants and a header image fetched from a remote service, and opens a
 * separate image gallery screen from either a button or the options menu. onCreate sets the layout
 * and looks up the views. onPostCreate then wires the gallery button, shows a progress dialog and
 * starts the request. The listener receives one of three outcomes and dismisses the dialog in each
 * one. On success it hands the restaurant list to the inner adapter, whose view holder fills each
 * row.
 */
package com.norrerio.restaurants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.restaurant.request.Restaurant;
import com.evbetia.service.restaurant.request.RestaurantListener;
import com.evbetia.service.restaurant.request.RestaurantManager;
import com.evbetia.service.restaurant.request.RestaurantResponse;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.image.gallery.ImageViewPagerActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class RestaurantsActivity extends BaseActivity
{
	private ListView restaurantListView;
	private ImageView restaurantImageView;
	/**
	 * Null until the first successful response; each later success replaces it with a new adapter.
	 */
	private RestaurantAdapter adapter;
	/**
	 * Created in initViews, so it exists before any response can use it.
	 */
	private ImageLoader imageLoader;

	@Override
	protected void initViews()
	{
		restaurantListView = (ListView) findViewById(R.id.restaurant_listview);
		restaurantImageView = (ImageView) findViewById(R.id.restaurant_image);
		// Built on the base context, and reused by the listener to load the header image.
		imageLoader = new ImageLoader(getBaseContext());
		setTitle(getString(R.string.restaurants_pagetitle), true, false, 1);

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews; otherwise its lookups return null and the
		// listener has no list or image to fill.
		setContentView(R.layout.activity_restaurants);
		initViews();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Registered here, after onCreate has set the layout, so the gallery view can be found.
		findViewById(R.id.restaurant_gallery).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(getBaseContext(), ImageViewPagerActivity.class);
				// Same two extras as the options-menu gallery entry, so both paths open the
				// gallery with the same source and title.
				intent.putExtra("Image Gallery", "https://mapp.showcase.example/resort//restaurants_image_gallery.php");
				intent.putExtra("page_title", getString(R.string.restaurants_gallery_pagetitle));
				startActivity(intent);

			}
		});
		// Each of the three listener callbacks dismisses this dialog before doing anything else.
		showProgressDialog();
		// Passes null as the second argument, and results arrive later through listener.
		RestaurantManager.executeRestaurantService(getBaseContext(), null, listener);
	}

	/**
	 * Initialised when the activity is constructed, so it is already set when onPostCreate passes
	 * it to the service call.
	 */
	RestaurantListener listener = new RestaurantListener()
	{
		@Override
		public void onResponse(RestaurantResponse response)
		{
			dismissProgressDialog();
			// A response that arrives but reports failure shows its own error message, and the
			// list is left unset.
			if (response.isSuccess())
			{
				adapter = new RestaurantAdapter(getBaseContext(), response.getRestaurants());
				restaurantListView.setAdapter(adapter);
				// The size is set before displayImage so that this header image request uses it.
				imageLoader.setRequiredSize(200);
				imageLoader.displayImage(response.getRestaurant_image(), restaurantImageView);
			}
			else
			{
				Alert.showAlert(RestaurantsActivity.this, getString(R.string.error_title), response.getErrorMessage());
			}
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			dismissProgressDialog();
			// Volley-level failures go to the shared helper, with this activity passed in.
			VolleyErrorSupport.volleyOnError(error, RestaurantsActivity.this);
		}

		@Override
		public void onInterNetConnectionFailured()
		{
			dismissProgressDialog();
			Alert.showAlert(RestaurantsActivity.this, getString(R.string.error_title), getString(R.string.internet));
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_alandalus, menu);
		return true;
	}

	/**
	 * Menu List selection performs here
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		// Only the gallery item is handled here; every other item falls through to the base class.
		if (item.getItemId() == R.id.menu_gallery)
		{

			Intent intent = new Intent(getBaseContext(), ImageViewPagerActivity.class);
			intent.putExtra("Image Gallery", "https://mapp.showcase.example/resort//restaurants_image_gallery.php");
			intent.putExtra("page_title", getString(R.string.restaurants_gallery_pagetitle));
			startActivity(intent);
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Holds the list reference given by the listener and never modifies it; getCount and getItem
	 * read it directly.
	 */
	class RestaurantAdapter extends BaseAdapter
	{

		private List<Restaurant> galleries;
		private Context context;

		public RestaurantAdapter(Context context, List<Restaurant> galleriesList)
		{
			this.context = context;
			galleries = galleriesList;
		}

		@Override
		public int getCount()
		{
			return galleries.size();
		}

		@Override
		public Restaurant getItem(int position)
		{
			return galleries.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position serves as the row ID, so the ID names a slot in the list, not a
			// particular restaurant.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			// Recycled rows already carry their holder as the tag, so only new rows are inflated
			// and searched for their text views.
			View gridCell = convertView;
			ImageViewHolder holder;
			if (gridCell == null)
			{
				gridCell = View.inflate(context, R.layout.adapter_restaurant, null);
				holder = new ImageViewHolder(gridCell);
				gridCell.setTag(holder);
			}
			else
			{
				holder = (ImageViewHolder) gridCell.getTag();
			}
			// Every row is refilled from its current item, so a recycled row never keeps the
			// previous restaurant's text.
			holder.updateGridCell(getItem(position));
			return gridCell;
		}

		/**
		 * Caches the row's four text views so updateGridCell can set them without searching the
		 * row again.
		 */
		class ImageViewHolder
		{
			private TextView titleTextView;
			private TextView descTextView;
			private TextView timingTextView;
			private TextView dressCodeTextView;

			public ImageViewHolder(View view)
			{
				titleTextView = (TextView) view.findViewById(R.id.restaurant_title);
				descTextView = (TextView) view.findViewById(R.id.restaurant_description);
				timingTextView = (TextView) view.findViewById(R.id.restaurant_timing);
				dressCodeTextView = (TextView) view.findViewById(R.id.restaurant_dress);

			}

			public void updateGridCell(Restaurant item)
			{
				// Only "&amp;" is unescaped; other entities show as-is. A null title or
				// description throws here.
				titleTextView.setText(item.getTitle().replace("&amp;", "&"));
				descTextView.setText(item.getDescription().replace("&amp;", "&"));
				// Null timing or last-order values show as the text "null"; for example, timing
				// "7pm" and last order "10pm" give "Opening Hours: 7pm / Last food orders: 10pm".
				timingTextView.setText("Opening Hours: " + item.getTiming() + " / Last food orders: " + item.getLastFoodOrder());
				dressCodeTextView.setText("Dress Code allowed: " + item.getDressCode());
				// Fonts are applied on every bind, recycled rows included.
				FontUtil.setRobotoBoldFont(titleTextView);
				FontUtil.setRobotoRegularFont(descTextView);
				FontUtil.setRobotoLightFont(timingTextView);
				FontUtil.setRobotoLightFont(dressCodeTextView);
			}
		}
	}
}
