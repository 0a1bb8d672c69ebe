package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of the ResideMenu: an icon and a title. The constructors that take the icon after the
 * context build main entries; those that take it first build entries listed under a heading,
 * indented, with no icon when it is 0.
 */
public class ResideMenuItem extends LinearLayout {

	private ImageView iconImageView;
	private ImageView expandImageView;
	private TextView titleTextView;

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		initViews(context);
		iconImageView.setImageResource(icon);
		titleTextView.setText(title);
	}

	/**
	 * A main entry whose title has the given colour ("#RRGGBB").
	 */
	public ResideMenuItem(Context context, int icon, String title, String titleColor) {
		this(context, icon, title);
		titleTextView.setTextColor(Color.parseColor(titleColor));
	}

	public ResideMenuItem(int icon, Context context, String title) {
		super(context);
		initViews(context);
		if (icon == 0) {
			iconImageView.setVisibility(GONE);
		} else {
			iconImageView.setImageResource(icon);
		}
		findViewById(R.id.space_view).setVisibility(VISIBLE);
		titleTextView.setText(title);
	}

	/**
	 * An entry under a heading. Unless it is a leaf it heads a list of its own and shows the
	 * expand icon that setExpandIcon sets.
	 */
	public ResideMenuItem(int icon, Context context, String title, boolean leaf) {
		this(icon, context, title);
		expandImageView.setVisibility(leaf ? GONE : VISIBLE);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.residemenu_item, this);
		iconImageView = (ImageView) findViewById(R.id.iv_icon);
		expandImageView = (ImageView) findViewById(R.id.image_view);
		titleTextView = (TextView) findViewById(R.id.tv_title);
	}

	/**
	 * Shows a minus while the entry's list is open and a plus while it is closed.
	 */
	public void setExpandIcon(Context context, boolean expanded) {
		expandImageView.setImageDrawable(context.getResources().getDrawable(
				expanded ? R.drawable.reside_minus_icon : R.drawable.reside_plus_icon));
	}
}
