package com.norrerio.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvedex.progressdialog.CustomProgressDialog;

/**
 * Base Class for all Fragments: initViews runs once the fragment's view exists, before the
 * subclass code that follows super.onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * One dialog per fragment. showProgressDialog creates it on first use and
	 * dismissProgressDialog releases it.
	 */
	private CustomProgressDialog progressDialog;

	/**
	 * All the initialization task for the fragment's views will be initiated here
	 */
	protected abstract void initViews();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	/**
	 * Show Progress dialog with default Title.
	 */
	protected void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(getActivity());
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Dismiss Progress dialog .
	 */
	protected void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}
}
