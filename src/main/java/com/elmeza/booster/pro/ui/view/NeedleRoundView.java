/*
 * Draws a needle bitmap scaled to fit the view and rotated about its center, and lets the user
 * turn it by dragging. onSizeChanged stores the size and calls updateGeometry, which puts the
 * pivot at the center. onTouchEvent turns each touch point into an angle around that pivot with
 * computeAngle, adds the change since the previous event to degree, clamps the result and notifies
 * the listener. onDraw reads degree for the rotation, and setDegree sets it from code with the
 * same clamp.
 */
package com.elmeza.booster.pro.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elmeza.boost.sound.effect.equalizer.R;

public class NeedleRoundView extends View {
	/**
	 * Decoded when the view is created; setBmp recycles and replaces it.
	 */
	private Bitmap needleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_boost_needle);
	private Paint paint = new Paint();
	// Current needle rotation in degrees, kept within 50..310
	private float degree = 50f;
	/**
	 * previousAngle is the angle of the last handled touch event, so each move adds only the
	 * change since then.
	 */
	private float previousAngle, touchX, touchY;
	private float viewWidth, viewHeight;
	private int bitmapWidth, bitmapHeight;
	private double diagonal;
	private float pivotX;
	private float pivotY;
	private boolean enabled = true;
	private NeedleRoundView.OnChangeListener listener;


	public interface OnChangeListener {

		void onValueChanged();

		void onTouchReleased();
	}


	public NeedleRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view size is still zero here, so the pivot stays at 0,0 until onSizeChanged runs.
		updateGeometry();
	}


	// Angle in degrees of the line from the pivot to the touch point
	private static float computeAngle(float pivotX, float pivotY, float touchX, float touchY) {
		float diffX = touchX - pivotX;
		float diffY = touchY - pivotY;

		double radian;
		// Screen Y grows downward, so angles grow clockwise: an offset of (10, 10) gives 45 and
		// (-10, 10) gives 135. Results lie in 0..360, except that straight up, and a touch exactly
		// on the pivot, give -90.
		if (diffX != 0) {
			double temp = Math.abs(diffY / diffX);

			// Pick the quadrant from the signs of the offsets
			if (diffX > 0) {
				if (diffY >= 0) {
					radian = Math.atan(temp);
				} else {
					radian = 2 * Math.PI - Math.atan(temp);
				}
			} else {
				if (diffY >= 0) {
					radian = Math.PI - Math.atan(temp);
				} else {
					radian = Math.PI + Math.atan(temp);
				}
			}
		} else {
			// Vertical line: straight down or straight up
			radian = diffY > 0 ? Math.PI / 2 : -Math.PI / 2;
		}
		return (float) (radian * 180f / Math.PI);
	}


	// Recomputes the bitmap size and the rotation pivot
	private void updateGeometry() {
		if (needleBitmap == null) {
			return;
		}

		bitmapWidth = needleBitmap.getWidth();
		bitmapHeight = needleBitmap.getHeight();

		// A 300x300 bitmap in a larger view gives a diagonal of about 424.3. The pivot is the view
		// center, which onDraw rotates the needle around.
		if (viewWidth < bitmapWidth || viewHeight < bitmapHeight) {
			diagonal = Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
		} else {
			diagonal = Math.sqrt(bitmapWidth * bitmapWidth + bitmapHeight * bitmapHeight);
		}
		pivotX = viewWidth / 2f;
		pivotY = viewHeight / 2f;

	}


	public float getDegree() {
		return degree;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		Matrix matrix = new Matrix();
		// CENTER scales uniformly to fit and centers the result, so a 300x300 bitmap in a 600x600
		// view is drawn at twice its size.
		matrix.setRectToRect(new RectF(0, 0, bitmapWidth, bitmapHeight),
																	new RectF(0, 0, viewWidth, viewHeight),
																	Matrix.ScaleToFit.CENTER);

		// Rotate around the center of the view
		matrix.postTranslate(-viewWidth / 2f, -viewHeight / 2f);
		matrix.postRotate(degree);
		matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);

		// Turns on anti-aliasing and bitmap filtering for the draw so the rotated bitmap is
		// smoothed.
		PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
																							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(paintFlagsDrawFilter);
		canvas.drawBitmap(needleBitmap, matrix, paint);

		super.onDraw(canvas);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Compares the sizes of the two MeasureSpecs and passes the smaller spec for both sides,
		// so the view measures square.
		if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		} else {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		}
	}


	@Override
	protected void onSizeChanged(int w, int h, int old_w, int old_h) {
		super.onSizeChanged(w, h, old_w, old_h);
		viewWidth = w;
		viewHeight = h;

		updateGeometry();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();

				previousAngle = computeAngle(pivotX, pivotY, touchX, touchY);

				break;

			case MotionEvent.ACTION_MOVE:
				touchX = event.getX();
				touchY = event.getY();
				float currentAngle = computeAngle(pivotX, pivotY, touchX, touchY);

				float diffDegree = currentAngle - previousAngle;

				// Correct for crossing the 0/360 boundary
				if (diffDegree < -270f) {
					diffDegree += 360f;
				} else if (diffDegree > 270) {
					diffDegree -= 360f;
				}
				degree += diffDegree;
				if (degree > 310f) {
					degree = 310f;
				}
				if (degree < 50f) {
					degree = 50f;
				}
				// Called on every move, even when the clamp left degree unchanged.
				if (listener != null) {
					listener.onValueChanged();
				}

				previousAngle = currentAngle;
				postInvalidate();
				break;

			case MotionEvent.ACTION_UP:
				if (listener != null) {
					listener.onTouchReleased();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
		}
		// Consuming every event while enabled keeps the move and up events coming. Returning false
		// for a disabled view at the down event leaves the gesture to its parent.
		return true;
	}


	/**
	 * Takes a drawable resource id. The old bitmap is recycled before the new one is decoded, and
	 * the stored bitmap size is recomputed from the new one.
	 */
	public void setBmp(int idBg) {

		if (needleBitmap != null 

		&& !needleBitmap.isRecycled()) {

			needleBitmap.recycle();

		}

		needleBitmap = BitmapFactory.decodeResource(getResources(), idBg);

		updateGeometry();

		postInvalidate();
	}


	/**
	 * Uses the same 50..310 clamp as touch input but calls no listener, so setting the needle from
	 * code does not trigger onValueChanged.
	 */
	public void setDegree(float degree) {
		this.degree = degree;
		if (this.degree > 310f) {
			this.degree = 310f;
		}
		if (this.degree < 50f) {
			this.degree = 50f;
		}
		postInvalidate();
	}


	public void setEnable(boolean enable) {
		enabled = enable;
	}


	public void setOnChangeListener(NeedleRoundView.OnChangeListener onChangeListener) {
		this.listener = onChangeListener;
	}
}
