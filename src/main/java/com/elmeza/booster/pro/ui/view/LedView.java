/*
 * Draws a column of 16 LED images: all of them dark first, then the lit ones over them, counted
 * from the bottom. onSizeChanged decodes all 32 images into the two arrays. onDraw scales each
 * image to the view width and an LED height before drawing it. Assigning litCount doesn't redraw
 * the view by itself.
 */
package com.elmeza.booster.pro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.elmeza.boost.sound.effect.equalizer.R;

public class LedView extends View
{
	private int viewWidth;
	/**
	 * Index 0 is drawn at the top, so the colours run from red at the top to green at the bottom.
	 */
	private int[] brightLightIds = new int[]{
			R.drawable.bg_spectrum_light_red,
			R.drawable.bg_spectrum_light_red,
			R.drawable.bg_spectrum_light_orange,
			R.drawable.bg_spectrum_light_orange,
			R.drawable.bg_spectrum_light_yellow,
			R.drawable.bg_spectrum_light_yellow,
			R.drawable.bg_spectrum_light_yellow,
			R.drawable.bg_spectrum_light_blue,
			R.drawable.bg_spectrum_light_blue,
			R.drawable.bg_spectrum_light_blue,
			R.drawable.bg_spectrum_light_blue,
			R.drawable.bg_spectrum_light_green,
			R.drawable.bg_spectrum_light_green,
			R.drawable.bg_spectrum_light_green,
			R.drawable.bg_spectrum_light_green,
			R.drawable.bg_spectrum_light_green
	};
	private int[] darkLightIds = new int[]{
			R.drawable.bg_spectrum_dark_red,
			R.drawable.bg_spectrum_dark_red,
			R.drawable.bg_spectrum_dark_orange,
			R.drawable.bg_spectrum_dark_orange,
			R.drawable.bg_spectrum_dark_yellow,
			R.drawable.bg_spectrum_dark_yellow,
			R.drawable.bg_spectrum_dark_yellow,
			R.drawable.bg_spectrum_dark_blue,
			R.drawable.bg_spectrum_dark_blue,
			R.drawable.bg_spectrum_dark_blue,
			R.drawable.bg_spectrum_dark_blue,
			R.drawable.bg_spectrum_dark_green,
			R.drawable.bg_spectrum_dark_green,
			R.drawable.bg_spectrum_dark_green,
			R.drawable.bg_spectrum_dark_green,
			R.drawable.bg_spectrum_dark_green
	};
	private Context context;
	/**
	 * Read only by onDraw; assigning it doesn't request a redraw.
	 */
	public int litCount;

	Bitmap[] brightBitmaps = new Bitmap[16];
	Bitmap[] darkBitmaps = new Bitmap[16];
	private int viewHeight;

	public LedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LedView);
		ta.recycle();
	}

	private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
	{
		// Returns a width × height copy. onDraw passes each array entry back in and stores the
		// result, so every draw rescales the copy from the previous draw.
		return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, width, height, new Matrix(), true);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (darkBitmaps == null)
		{
			for (int i = 0; i < darkBitmaps.length; i++)
			{
				brightBitmaps[i] = null;
				darkBitmaps[i] = null;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (viewWidth <= 0 || viewHeight <= 0)
		{
			return;
		}
		// Layout follows a 173-unit tall design: 16 LEDs of 8 units with 3-unit gaps, drawn bottom-up
		for (int led = 0; led <= 16; led++)
		{
			if (led > 0 && led <= 16)
			{
				// An LED is 8/173 of the view height, with a minimum of 1 px. At a height of 346,
				// LEDs are 16 px tall; the bottom LED (led = 1) starts at 165 units, or 330 px, and
				// the top LED (led = 16) starts at 0.
				int ledHeight = (int) (viewHeight / 173.0f * 8.0f);
				// createScaledBitmap rejects a height of 0, hence the 1 px minimum for views 21 px
				// tall or less.
				if (ledHeight == 0)
				{
					ledHeight = 1;
				}
				// led 1, the bottom LED, uses index 15; led 16, the top LED, uses index 0.
				int i = 16 - led;
				darkBitmaps[i] = scaleBitmap(darkBitmaps[i], viewWidth, ledHeight);
				canvas.drawBitmap(darkBitmaps[i], 0, (viewHeight / 173.0f) * (173 - led * 8 - (led - 1) * 3), null);
			}
		}
		// led starts at 0 but only values 1 to 16 draw, so a litCount of n lights the bottom n - 1
		// LEDs. A litCount of 0 or 1 leaves all dark, and 17 or more lights all 16.
		for (int led = 0; led < litCount; led++)
		{
			if (led > 0 && led <= 16)
			{
				int ledHeight = (int) (viewHeight / 173.0f * 8.0f);
				if (ledHeight == 0)
				{
					ledHeight = 1;
				}
				int i = 16 - led;
				brightBitmaps[i] = scaleBitmap(brightBitmaps[i], viewWidth, ledHeight);
				canvas.drawBitmap(brightBitmaps[i], 0, (viewHeight / 173.0f) * (173 - led * 8 - (led - 1) * 3), null);
			}
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		viewWidth = width;
		viewHeight = height;
		// Every size change decodes all 32 images afresh, replacing the scaled copies stored by
		// earlier draws.
		for (int i = 0; i < brightLightIds.length; i++)
		{
			brightBitmaps[i] = BitmapFactory.decodeResource(getResources(), brightLightIds[i]);
		}
		for (int i = 0; i < darkLightIds.length; i++)
		{
			darkBitmaps[i] = BitmapFactory.decodeResource(getResources(), darkLightIds[i]);
		}
	}
}
