/*
 * zoom is the product of the applied scale factors and stays between 1 and 4. matrix holds the
 * transform once a pinch switches the view to MATRIX. fitType, saved at construction, is restored
 * at 1x or when a new drawable arrives while zoomed.
 */
package com.jalvedex.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that the user can zoom with two fingers (up to four times the fitted size) and pan
 * with one finger while zoomed. A new image starts again at the fitted size.
 */
public class ZoomImageView extends ImageView {
	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private ScaleType fitType;
	private float zoom = 1f;
	private float lastX, lastY;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The super constructor may call setImageDrawable before this line runs, which is why that
		// method checks fitType for null.
		fitType = getScaleType();
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScaleBegin(ScaleGestureDetector detector) {
						if (getScaleType() != ScaleType.MATRIX) {
							// Starting from the current image matrix keeps the fitted position, so
							// the image does not jump when zooming begins.
							matrix.set(getImageMatrix());
							setScaleType(ScaleType.MATRIX);
						}
						return true;
					}

					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamps the step so zoom stays in range: at zoom 3, a factor of 2 becomes
						// 4/3, giving exactly 4.
						float factor = Math.max(1f / zoom,
								Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
						zoom *= factor;
						// matrix is left stale here; onScaleBegin copies the image matrix again
						// before the next zoom.
						if (zoom <= 1.001f) {
							zoom = 1f;
							setScaleType(fitType);
							return true;
						}
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (fitType != null && getScaleType() == ScaleType.MATRIX) {
			zoom = 1f;
			setScaleType(fitType);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				setImageMatrix(matrix);
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The pointer that stays down becomes the pan reference, so lifting one of two fingers
			// does not make the image jump.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		}
		getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
		return true;
	}
}
