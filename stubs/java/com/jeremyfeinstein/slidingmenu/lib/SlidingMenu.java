/*
 * Stand-in for the SlidingMenu library, which is not served here: a frame holding the content
 * ("above") and the menu ("behind"); toggle() shows or hides the menu over the left part of the
 * content, leaving the behind offset of the content uncovered, and tells the listeners.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout above;
    private final FrameLayout behind;
    private int mode = LEFT;
    private int touchModeAbove;
    private int shadowWidth;
    private int behindOffset;
    private int selectorDrawable;
    private boolean selectorEnabled;
    private int secondaryShadowDrawable;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        above = new FrameLayout(context);
        behind = new FrameLayout(context);
        behind.setVisibility(View.GONE);
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows or hides the menu at once and calls the listener straight away, where the library
     * slides the menu with an animation.
     */
    public void toggle() {
        if (isMenuShowing()) {
            behind.setVisibility(View.GONE);
            if (closedListener != null) {
                closedListener.onClosed();
            }
        } else {
            behind.setVisibility(View.VISIBLE);
            behind.bringToFront();
            if (openedListener != null) {
                openedListener.onOpened();
            }
        }
    }

    /**
     * Mode, touch mode, shadow width, selector and secondary shadow are only stored in this stub
     * and change nothing on screen, unlike the library, which draws them and lets the menu be
     * dragged open.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    /** The menu covers the content but for this width at its right. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
        behind.requestLayout();
    }

    public void setSelectorDrawable(int resId) {
        selectorDrawable = resId;
    }

    public void setSelectorEnabled(boolean enabled) {
        selectorEnabled = enabled;
    }

    public void setSecondaryShadowDrawable(int resId) {
        secondaryShadowDrawable = resId;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }
}
