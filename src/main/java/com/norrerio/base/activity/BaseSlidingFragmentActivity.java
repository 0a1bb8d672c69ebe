/*
 * Sets up a left sliding panel, with an action bar custom title bar and a toggle icon, during
 * onCreate. Subclasses then call setTitle or setTitle_WithNotify to fill that title bar and to
 * wire its icons: the toggle icon opens or closes the panel, and the others start the favourites
 * or notification screens. Both title methods look up views inside the custom view that
 * setSlidinMenuStyle installs, so they must run after onCreate. A single progress dialog is shared
 * through showProgressDialog and dismissProgressDialog.
 */
package com.norrerio.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.jalvedex.progressdialog.CustomProgressDialog;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.norrerio.R;
import com.norrerio.favourites.activity.FavoritesActivity;
import com.norrerio.sample.notification.activity.NotificationSampleActivity;

/**
 * Base Class for All Activity which use Action bar with option of
 * Sliding Panel.
 */
public abstract class BaseSlidingFragmentActivity extends
		SlidingFragmentActivity {

	/**
	 * Created lazily by showProgressDialog and cleared by dismissProgressDialog, so the activity
	 * holds at most one dialog at a time.
	 */
	private CustomProgressDialog progressDialog;

	/**
	 * Dismiss Progress dialog .
	 */
	protected void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Clearing the reference even when the dialog is not showing makes the next
			// showProgressDialog build a new dialog.
			progressDialog = null;
		}

	}

	/**
	 * All the initialization task for actionbar will be initiated here
	 */
	protected abstract void initViews();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate so the base class has done its own setup before the panel and
		// action bar are styled.
		setSlidinMenuStyle();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The home button opens or closes the panel and returns true to consume the event; the
		// default branch passes the item on to the superclass. Both branches set the same icon on
		// the menu item.
		case android.R.id.home:
			// Show/hide content
			toggle();
			item.setIcon(R.drawable.facebook_icon);
			return true;
			

		default:
			item.setIcon(R.drawable.facebook_icon);
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Replace Fragment .
	 * 
	 * @param id
	 *            Resource id where container fragment exists.
	 * @param fragment
	 *            Fragment to be replaced.
	 */
	public void replaceFragment(int id, Fragment fragment) {
		// Whatever fragment currently sits in the container with this id is swapped out; commit
		// schedules the transaction rather than running it at once.
		getSupportFragmentManager().beginTransaction().replace(id, fragment)
				.commit();
	}

	/**
	 * This API is used for enabling or disabling home icon in action bar.
	 * 
	 * @param enable
	 *            true when home icon is enable in action bar.
	 */
	protected void setDisplayHomeAsUpEnabled(boolean enable) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(enable);

	}

	protected void setLeftSlidinPanelLayout(int slidingLayoutId) {
		setBehindContentView(slidingLayoutId);

	}

	/**
	 * Set slider direction
	 * 
	 * @param direction
	 *            can be SlidingMenu.LEFT, SlidingMenu.RIGHT or slider with
	 *            both direction SlidingMenu.LEFT_RIGHT
	 */
	protected void setSlidingPanelDirection(int direction) {

		getSlidingMenu().setMode(direction);

	}

	protected void setSlidingTouchMode(int touchMode) {
		getSlidingMenu().setTouchModeAbove(touchMode);
	}

	protected void setSlidinMenuStyle() {

		setSlidingPanelDirection(SlidingMenu.LEFT);
		setSlidingTouchMode(1);
		setDisplayHomeAsUpEnabled(true);

		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setSelectorDrawable(R.drawable.ic_drawer);
		sm.setSelectorEnabled(true);

		// The custom title bar is installed only when an action bar exists; later lookups of
		// toggle_icon, title_bar and the other icons depend on this layout.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayOptions(
					ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(R.layout.title_bar);
			View view = getSupportActionBar().getCustomView().findViewById(
					R.id.toggle_icon);
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle();
				}
			});

		}

		// The opened and closed listeners both set the drawer image, so the toggle icon looks the
		// same whichever state the panel is in.
		sm.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
		
			@Override
			public void onOpened() {
				((ImageView) BaseSlidingFragmentActivity.this
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.toggle_icon))
						.setImageResource(R.drawable.ic_drawer);

			}
		});
		

		sm.setOnClosedListener(new SlidingMenu.OnClosedListener() {

			@Override
			public void onClosed() {
				((ImageView) BaseSlidingFragmentActivity.this
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.toggle_icon))
						.setImageResource(R.drawable.ic_drawer);

			}
		});

	}

	protected void setSlidinPanelShadowDrawable(int drawableResId) {
		getSlidingMenu().setSecondaryShadowDrawable(drawableResId);
	}

	/**
	 * The title comes from a string resource id and is drawn in Roboto bold. The favourites icon
	 * is always shown, and the toggle icon is shown only when toggle is true. Only icon == 1
	 * resets the toggle image; for example, setTitle(id, false, 0) hides the toggle icon and
	 * leaves its image unchanged.
	 */
	public void setTitle(final int feedPagetitle, final boolean toggle,
			final int icon) {

		if (getSupportActionBar() != null) {
			final TextView title = (TextView) getSupportActionBar()
					.getCustomView().findViewById(R.id.title_bar);
			title.setText(feedPagetitle);
			FontUtil.setRobotoBoldFont(title);

			final ImageView toggle_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon);
			toggle_icon.setVisibility(View.VISIBLE);

			final ImageView favourites_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.favourites_icon);
			favourites_icon.setVisibility(View.VISIBLE);

			if (toggle) {
				toggle_icon.setVisibility(View.VISIBLE);
			} else {
				toggle_icon.setVisibility(View.GONE);
			}

			favourites_icon.setVisibility(View.VISIBLE);

			if (icon == 1) {
				toggle_icon.setImageResource(R.drawable.ic_drawer);
			}

			// Replaces the toggle listener that setSlidinMenuStyle attached, with the same effect.
			toggle_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle();
				}
			});
			favourites_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap starts a new FavoritesActivity.
					Intent intent = new Intent(getBaseContext(),
							FavoritesActivity.class);
					startActivity(intent);
				}
			});

		}
	}

	/**
	 * Does the same as setTitle, but also shows the notification icon, whose tap starts
	 * NotificationSampleActivity.
	 */
	public void setTitle_WithNotify(final int feedPagetitle,
			final boolean toggle, final int icon) {

		if (getSupportActionBar() != null) {
			final TextView title = (TextView) getSupportActionBar()
					.getCustomView().findViewById(R.id.title_bar);
			title.setText(feedPagetitle);
			FontUtil.setRobotoBoldFont(title);

			final ImageView toggle_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon);

			final ImageView notify_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.notification_icon);

			final ImageView favourites_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.favourites_icon);

			toggle_icon.setVisibility(View.VISIBLE);

			notify_icon.setVisibility(View.VISIBLE);

			favourites_icon.setVisibility(View.VISIBLE);

			if (toggle) {
				toggle_icon.setVisibility(View.VISIBLE);
			} else {
				toggle_icon.setVisibility(View.GONE);
			}

			favourites_icon.setVisibility(View.VISIBLE);

			if (icon == 1) {
				toggle_icon.setImageResource(R.drawable.ic_drawer);
			}

			toggle_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle();
				}
			});
			favourites_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getBaseContext(),
							FavoritesActivity.class);
					startActivity(intent);
				}
			});
			notify_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getBaseContext(),
							NotificationSampleActivity.class);
					startActivity(intent);
				}
			});

		}
	}

	/**
	 * Show Progress Dialog.
	 */
	protected void showProgressDialog() {
		// Reuses the dialog held in the field, and the isShowing check keeps repeated calls from
		// showing it twice.
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(this);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

}
