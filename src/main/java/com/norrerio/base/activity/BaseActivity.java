package com.norrerio.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.jalvedex.progressdialog.CustomProgressDialog;
import com.norrerio.R;

/**
 * Base Class for All Activity which use Action bar with option of Slider is
 * disabled . Subclasses call initViews themselves; BaseFragmentActivity calls it
 * from onPostCreate.
 */
public abstract class BaseActivity extends AppCompatActivity{

	/**
	 * One dialog per activity. showProgressDialog creates it on first use and
	 * dismissProgressDialog releases it.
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
			// Clearing the reference makes the next showProgressDialog build a new dialog.
			progressDialog = null;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Installs the title_bar custom view that setTitle looks up; the argument has no effect.
		setDisplayHomeAsUpEnabled (true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home finishes the activity, but the value returned still comes from super.
			finish();
			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * All the initialization task for actionbar will be initiated here
	 */
	protected abstract void initViews();

	/**
	 * Replace Fragment .
	 * 
	 * @param id
	 *            Resource id where container fragment exists.
	 * @param fragment
	 *            Fragment to be replaced.
	 */
	public void replaceFragment(int id, Fragment fragment) {
		// commit only schedules the replace; the new fragment appears once the transaction has
		// run.
		getSupportFragmentManager().beginTransaction().replace(id, fragment)
				.commit();
	}

	/**
	 * Sets the custom title bar view in the action bar.
	 * 
	 * @param enable
	 *            not used.
	 */
	protected void setDisplayHomeAsUpEnabled(boolean enable) {
		
		// With no action bar, no custom view is installed and both setTitle methods do nothing.
		if (getSupportActionBar()!=null) {
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(R.layout.title_bar);			
		}

	}
	

	/**
	 * To set the Titlle of action bar and set the titlle bar icon states.
	 * 
	 * @param feedPagetitle
	 *            - Titlle of actionbar .
	 * @param toggle
	 *            - True When toggle icon in actionbar is shown. False
	 *            When toggle icon in actionbar is hidden.
	 * @param favourite
	 *            - True When Favourite icon in actionbar is enable.False When
	 *            Favourite icon in actionbar is disable.
	 * @param icon
	 *            - 1 When the toggle icon should show the back icon.
	 */
	public void setTitle(final String feedPagetitle, final boolean toggle,
			final boolean favourite, final int icon) {

		if (getSupportActionBar()!=null) {
			// The views looked up here come from the title_bar layout installed in onCreate.
			final TextView title = (TextView) getSupportActionBar()
					.getCustomView().findViewById(R.id.title_bar);
			title.setText(feedPagetitle);
			FontUtil.setRobotoBoldFont(title);
			
			
			
			final ImageView toggle_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon);
			final LinearLayout toggle_icon_layout  = (LinearLayout) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon_layout);						
			// These first visibility settings are overwritten below, so the final state follows
			// the toggle and favourite flags.
			toggle_icon.setVisibility(View.VISIBLE);
			

			final ImageView favourites_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.favourites_icon);
			favourites_icon.setVisibility(View.VISIBLE);

			if (toggle) {
				toggle_icon.setVisibility(View.VISIBLE);
			} else {
				toggle_icon.setVisibility(View.GONE);
			}

			if (favourite) {
				favourites_icon.setVisibility(View.VISIBLE);
			} else {
				favourites_icon.setVisibility(View.GONE);
			}

			// Only 1 changes the image. Other values keep whatever image the view already shows,
			// including one set by an earlier call.
			if (icon == 1) {
				toggle_icon.setImageResource(R.drawable.ic_back);
			}

			// Any tap inside the toggle layout finishes the activity, whichever icon is shown.
			toggle_icon_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					finish();
				}
			});			

		}
	}
	
	/**
	 * To set the Titlle of action bar and set the titlle bar icon states.
	 * 
	 * @param feedPagetitle
	 *            - Titlle of actionbar .
	 * @param toggle
	 *            - True When toggle icon in actionbar is shown. False
	 *            When toggle icon in actionbar is hidden.
	 * @param favourite
	 *            - True When Favourite icon in actionbar is enable.False When
	 *            Favourite icon in actionbar is disable.
	 * @param icon
	 *            - 1 When the toggle icon should show the back icon.
	 * @param listener - listener for the back button
	 */
	public void setTitle(final String feedPagetitle, final boolean toggle, final boolean favourite, final int icon, final View.OnClickListener listener) {

		if (getSupportActionBar()!=null) {
			final TextView title = (TextView) getSupportActionBar()
					.getCustomView().findViewById(R.id.title_bar);
			title.setText(feedPagetitle);
			FontUtil.setRobotoBoldFont(title);

			final ImageView toggle_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon);
			final LinearLayout toggle_icon_layout  = (LinearLayout) getSupportActionBar()
					.getCustomView().findViewById(R.id.toggle_icon_layout);
			toggle_icon.setVisibility(View.VISIBLE);


			final ImageView favourites_icon = (ImageView) getSupportActionBar()
					.getCustomView().findViewById(R.id.favourites_icon);
			favourites_icon.setVisibility(View.VISIBLE);

			if (toggle) {
				toggle_icon.setVisibility(View.VISIBLE);
			} else {
				toggle_icon.setVisibility(View.GONE);
			}

			if (favourite) {
				favourites_icon.setVisibility(View.VISIBLE);
			} else {
				favourites_icon.setVisibility(View.GONE);
			}

			if (icon == 1) {
				toggle_icon.setImageResource(R.drawable.ic_back);
			}

			// The caller's listener replaces the default finish(); passing null leaves the layout
			// with no click action.
			toggle_icon_layout.setOnClickListener(listener);

		}
	}

	/**
	 * Show Progress dialog with default Title.
	 */
	protected void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(this);
		}
		// Stops repeated calls from showing the same dialog again.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Show Progress dialog with the given message.
	 */
	protected void showProgressDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(this, "", message);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

}
