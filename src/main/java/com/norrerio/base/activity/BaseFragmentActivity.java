package com.norrerio.base.activity;

import android.os.Bundle;

/**
 * Base Class for All Activity which use Action bar with option of Slider is
 * disabled, and whose initViews runs once the subclass onCreate is done.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Runs after the subclass onCreate, so views set there already exist when initViews is
		// called.
		initViews();
	}
}
