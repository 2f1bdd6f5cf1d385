/*
 * Draws one stroked circle centred in the view, with a stroke 4 dp wide. The radius subtracts the
 * stroke width so the whole line fits: a 200 by 300 px view at density 2 has stroke 8 and radius
 * (200 - 8) / 2 = 96.
 */
package com.elmeza.booster.pro.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring that the boost needle turns in.
 */
public class RingRoundView extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RingRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#53E3AA"));
		paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
