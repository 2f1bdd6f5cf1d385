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

/**
 * Vertical meter of 16 LEDs. Dark images are drawn for all of them, and bright images are drawn
 * over the lowest ones according to litCount.
 */
public class LedView extends View
{
	private int viewWidth;
	/**
	 * Index 0 is the top LED and index 15 the bottom one. Both id arrays must keep 16 entries to
	 * match the bitmap arrays.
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
	 * The draw loop lights min(litCount - 1, 16) LEDs counted from the bottom; litCount 0 or 1
	 * lights none.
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
		// The second createBitmap uses an identity matrix, so it returns a bitmap of the same
		// width and height.
		return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, width, height, new Matrix(), true);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (darkBitmaps == null)
		{
			int i = 0;
			while (true)
			{
				Bitmap[] bitmapArr = darkBitmaps;
				if (i >= bitmapArr.length)
				{
					return;
				}
				brightBitmaps[i] = null;
				bitmapArr[i] = null;
				i++;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Bitmap[] bitmapArr;
		int i;
		if (viewWidth <= 0 || viewHeight <= 0)
		{
			return;
		}
		// Layout follows a 173-unit tall design: 16 LEDs of 8 units with 3-unit gaps, drawn bottom-up
		for (int i2 = 0; i2 <= 16; i2++)
		{
			if (i2 > 0 && i2 <= 16)
			{
				// An LED is 8/173 of the view height, with a minimum of 1 px. At a height of 346,
				// LEDs are 16 px tall; the bottom LED (i2 = 1) starts at 165 units, or 330 px, and
				// the top LED (i2 = 16) starts at 0.
				int i3 = (int) (((float) viewHeight * 1.0f) / 173.0f * 8.0f);
				if (i3 == 0)
				{
					i3 = 1;
				}
				bitmapArr = darkBitmaps;
				i = 16 - i2;
				// Each draw overwrites the stored bitmap with its rescaled copy, so onDraw relies
				// on onSizeChanged having filled every slot first.
				bitmapArr[i] = scaleBitmap(bitmapArr[i], viewWidth, i3);
				canvas.drawBitmap(darkBitmaps[i], 0, ((float) viewHeight * 1.0f / 173.0f) * ((float) (173 - (i2 * 8) - ((i2 - 1) * 3))), null);
			}
		}
		for (int i4 = 0; i4 < litCount; i4++)
		{
			if (i4 > 0 && i4 <= 16)
			{
				int i5 = (int) (((float) viewHeight * 1.0f) / 173.0f * 8.0f);
				if (i5 == 0)
				{
					i5 = 1;
				}
				bitmapArr = brightBitmaps;
				i = 16 - i4;
				bitmapArr[i] = scaleBitmap(bitmapArr[i], viewWidth, i5);
				canvas.drawBitmap(brightBitmaps[i], 0, ((float) viewHeight * 1.0f / 173.0f) * ((float) (173 - (i4 * 8) - ((i4 - 1) * 3))), null);
			}
		}
	}

	/**
	 * Decodes all 32 LED images on every size change, before any draw at the new size.
	 */
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		viewWidth = width;
		viewHeight = height;
		int i = 0;
		while (true)
		{
			int[] iArr = brightLightIds;
			if (i >= iArr.length)
			{
				break;
			}
			int i3 = iArr[i];
			brightBitmaps[i] = BitmapFactory.decodeResource(getResources(), i3);
			i++;
		}
		i = 0;
		while (true)
		{
			int[] iArr2 = darkLightIds;
			if (i < iArr2.length)
			{
				darkBitmaps[i] = BitmapFactory.decodeResource(getResources(), iArr2[i]);
				i++;
			} else
			{
				return;
			}
		}
	}
}
