package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Side menu behind the activity: opening it shrinks the activity's screen towards one side and
 * shows the menu items beside it. The menu opens and closes only through openMenu and closeMenu;
 * a tap on the shrunken screen closes it too.
 */
public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;
	private static final int ANIMATION_DURATION = 250;

	private ImageView imageViewBackground;
	private ImageView imageViewShadow;
	private TextView titleTextView;
	private LinearLayout layoutLeftMenu;
	private LinearLayout layoutRightMenu;
	private View scrollViewLeftMenu;
	private View scrollViewRightMenu;
	private View scrollViewMenu;
	/**
	 * Holds the activity's own screen, moved here from the window's decor view by attachToActivity.
	 */
	private FrameLayout viewActivity;
	private boolean isOpened;
	private float mScaleValue = 0.5f;
	private OnMenuListener menuListener;

	public ResideMenu(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.residemenu, this);
		imageViewBackground = (ImageView) findViewById(R.id.iv_background);
		imageViewShadow = (ImageView) findViewById(R.id.iv_shadow);
		titleTextView = (TextView) findViewById(R.id.iv_title);
		scrollViewLeftMenu = findViewById(R.id.sv_left_menu);
		scrollViewRightMenu = findViewById(R.id.sv_right_menu);
		layoutLeftMenu = (LinearLayout) findViewById(R.id.layout_left_menu);
		layoutRightMenu = (LinearLayout) findViewById(R.id.layout_right_menu);
		// Each menu is added back while it is shown.
		removeView(scrollViewLeftMenu);
		removeView(scrollViewRightMenu);
	}

	/**
	 * Puts the menu under the activity's screen: the decor view's child moves into this layout,
	 * which takes its place.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
		View content = viewDecor.getChildAt(0);
		viewDecor.removeViewAt(0);
		viewActivity = new FrameLayout(activity);
		viewActivity.addView(content);
		addView(viewActivity);
		viewDecor.addView(this, 0);
	}

	public void setBackground(int imageResource) {
		imageViewBackground.setImageResource(imageResource);
	}

	/**
	 * The menu title: its text, text colour, background colour (both "#RRGGBB" or "#AARRGGBB")
	 * and text size in sp.
	 */
	public void setTitleValues(String title, String textColor, String backgroundColor, float size) {
		titleTextView.setText(title);
		titleTextView.setTextColor(Color.parseColor(textColor));
		titleTextView.setBackgroundColor(Color.parseColor(backgroundColor));
		titleTextView.setTextSize(size);
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * The size the activity's screen shrinks to while the menu is open, between 0.0f and 1.0f.
	 */
	public void setScaleValue(float scaleValue) {
		this.mScaleValue = scaleValue;
	}

	/**
	 * Items are listed in the order they are added.
	 */
	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		if (direction == DIRECTION_LEFT) {
			layoutLeftMenu.addView(menuItem);
		} else {
			layoutRightMenu.addView(menuItem);
		}
	}

	/**
	 * The menu opens by no swipe gesture, so every direction is disabled already.
	 */
	public void setSwipeDirectionDisable(int direction) {
	}

	/**
	 * Views are ignored only by swipe gestures, which the menu does not take, so none are kept.
	 */
	public void clearIgnoredViewList() {
	}

	public void openMenu(int direction) {
		isOpened = true;
		View menu = direction == DIRECTION_LEFT ? scrollViewLeftMenu : scrollViewRightMenu;
		if (scrollViewMenu != menu) {
			removeView(scrollViewMenu);
			scrollViewMenu = menu;
		}
		if (scrollViewMenu.getParent() == null) {
			scrollViewMenu.setAlpha(0f);
			addView(scrollViewMenu);
		}
		// The screen shrinks towards a point one half screen beyond the side opposite the menu.
		int width = getResources().getDisplayMetrics().widthPixels;
		float pivotX = direction == DIRECTION_LEFT ? width * 1.5f : width * -0.5f;
		scale(viewActivity, pivotX, mScaleValue);
		scale(imageViewShadow, pivotX, mScaleValue + 0.06f);
		scrollViewMenu.animate().alpha(1f).setDuration(ANIMATION_DURATION);
		if (menuListener != null) {
			menuListener.openMenu();
		}
	}

	public void closeMenu() {
		isOpened = false;
		if (scrollViewMenu == null) {
			return;
		}
		scale(viewActivity, viewActivity.getPivotX(), 1f);
		scale(imageViewShadow, imageViewShadow.getPivotX(), 1f);
		scrollViewMenu.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				// An openMenu during the fade keeps the menu.
				if (!isOpened) {
					removeView(scrollViewMenu);
				}
			}
		});
		if (menuListener != null) {
			menuListener.closeMenu();
		}
	}

	private void scale(View view, float pivotX, float scale) {
		view.setPivotX(pivotX);
		view.setPivotY(getResources().getDisplayMetrics().heightPixels * 0.5f);
		view.animate().scaleX(scale).scaleY(scale).setDuration(ANIMATION_DURATION);
	}

	/**
	 * Passes every touch on to the screen and the menu, except that while the menu is open the
	 * shrunken screen takes none: lifting a finger there closes the menu.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isOpened) {
			Rect screen = new Rect();
			viewActivity.getHitRect(screen);
			if (screen.contains((int) ev.getX(), (int) ev.getY())) {
				if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
					closeMenu();
				}
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public interface OnMenuListener {

		void openMenu();

		void closeMenu();
	}
}
