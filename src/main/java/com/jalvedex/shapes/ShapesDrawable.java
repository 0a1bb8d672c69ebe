package com.jalvedex.shapes;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * This class is used for drawing shapes like rectangle, we can set
 * border,border width,and radius.
 */
public class ShapesDrawable {

	/**
	 * We can pass border color and corner radius to this method, the border
	 * size is fixed at 1; in this method backgound color is set as transparent.
	 * 
	 * @param view
	 *            view on to which the drawables to be drawn
	 * @param color
	 *            drawable shape color, here border color
	 * @param cornerRadius
	 *            corner radius
	 */
	@SuppressWarnings("deprecation")
	public static void drawBorder(View view, int color, float cornerRadius) {
		// Each call replaces the view's whole background with a new drawable.
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(cornerRadius);
		// The stroke is 1 pixel wide whatever the density.
		gd.setStroke(1, color);// border size,border color

		view.setBackgroundDrawable(gd);

	}

	/**
	 * We can pass color,border size and radius also to this method in this
	 * method backgound color is set as transparant.
	 * 
	 * @param view view on to which the drawables to be drawn
	 * @param strokeColor drawable shape color, here border color
	 * @param borderSize border size
	 * @param cornerRadius corner radius
	 */
	@SuppressWarnings("deprecation")
	public static void drawBorder(View view, int strokeColor, int borderSize,
			float cornerRadius) {
		// No fill color is set, so the inside stays transparent.
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(cornerRadius);
		gd.setStroke(borderSize, strokeColor);// border size,border color

		view.setBackgroundDrawable(gd);

	}

	/**
	 * This method is used to draw shapes,here we can draw background color
	 * background color,border color, border size, corner radius can be adjusted
	 * in this method
	 * 
	 * @param view
	 * @param color
	 * @param strokeColor
	 * @param borderSize
	 * @param cornerRadius
	 */
	@SuppressWarnings("deprecation")
	public static void drawBorder(View view, String color, int strokeColor,
			int borderSize, float cornerRadius) {
		GradientDrawable gd = new GradientDrawable();
		// parseColor accepts "#RRGGBB" or "#AARRGGBB"; "#80FF0000" gives half-transparent red. An
		// unparseable string throws IllegalArgumentException.
		gd.setColor(Color.parseColor(color)); // background color
		gd.setCornerRadius(cornerRadius);// border radius
		gd.setStroke(borderSize, strokeColor);// border size,border color

		gd.setColor(Color.parseColor(color));

		view.setBackgroundDrawable(gd);

	}

}
