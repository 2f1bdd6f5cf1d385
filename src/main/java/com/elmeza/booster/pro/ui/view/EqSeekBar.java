/*
 * Draws a vertical equalizer slider by hand and turns the thumb's height into a value from -15 to
 * +15 dB. Touch events only record how far the finger moved and request a redraw. onDraw then
 * applies that move to bounds.top, converts the position to dbValue and progress, and calls the
 * listener, so values are reported from drawing, not from input. onSizeChanged sets the padding,
 * track and step size that everything else depends on. setMax has to come before setProgress,
 * which divides by max.
 */
package com.elmeza.booster.pro.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.graphics.TypefaceCompat;

import com.elmeza.boost.sound.effect.equalizer.R;

public class EqSeekBar extends View
{
	/**
	 * Called from onDraw whenever a listener is set and the value update isn't skipped. dragged is
	 * true if a move passed the touch slop since the last draw; fromUser is true on the first such
	 * call after the finger lifts or the gesture is cancelled.
	 */
	public interface OnChangeListener
	{
		void onChange(EqSeekBar seekBar, boolean dragged, boolean fromUser);
	}


	private Activity activity;
	private float density;
	private int max;
	private int progress;
	private Paint paint;
	private int touchSlop;


	private int dbValue = 0;
	private int trackHeight;
	private int topLimit;
	private OnChangeListener listener;
	private boolean dragged = false;
	private boolean enabled = true;
	/**
	 * Set by setEqEnable so that the next draw neither recomputes the value nor calls the
	 * listener; onDraw clears it at its end.
	 */
	boolean skipValueUpdate = false;
	/**
	 * Set on release; the next draw snaps the thumb onto the exact position of the rounded
	 * dbValue.
	 */
	private boolean snapPending = false;
	private boolean showValue = false;
	private boolean showPointFlag = true;
	private boolean fromUser = false;
	/**
	 * Distance moved since touchStartY. The next draw adds it to the thumb top once and clears it,
	 * and setDBValue resets it to 0.
	 */
	private float dragOffset = 0;
	private float touchStartY = 0;
	private int viewWidth;
	private float stepHeight = 1;
	/**
	 * Its top holds the y of the thumb's centre. The rect from there to the bottom is the clip
	 * that shows the progress image.
	 */
	private RectF bounds = new RectF();
	private Bitmap thumb = null;
	private Bitmap bubble = null;
	private Bitmap backgroundBitmap = null;
	private Bitmap progressBitmap = null;
	private int progressResId = R.drawable.bg_eq_seekbar_progress;

	public EqSeekBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, (byte) 0);
	}

	private EqSeekBar(Context context, AttributeSet attrs, byte b)
	{
		super(context, attrs, 0);
		if (context instanceof Activity)
		{
			activity = (Activity) context;
		}

		density = context.getResources().getDisplayMetrics().density;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.parseColor("#35FF65"));
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(TypefaceCompat.createFromResourcesFontFile(getContext(), getResources(), R.font.mm, "", 0));
		if (enabled)
		{
			if (context instanceof Activity && DeviceUtils.isTablet((Activity) context))
			{
				thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tablet_seekbar_thumb);
			} else
			{
				thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_seekbar_thumb);
			}
		} else if (context instanceof Activity && DeviceUtils.isTablet((Activity) context))
		{
			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tablet_seekbar_thumb);
		} else
		{
			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_seekbar_thumb);
		}

		if (context instanceof Activity && DeviceUtils.isTablet((Activity) context))
		{
			bubble = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tablet_eq_seekbar_bubble);
		} else
		{
			bubble = BitmapFactory.decodeResource(getResources(), R.drawable.ic_eq_seekbar_bubble);
		}
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Does nothing before the view has a size. Otherwise the bubble is scaled to the view width at
	 * a 35:42 ratio, so 64 px wide gives 76 px tall. The thumb handed back by ImageLoader is
	 * scaled to 26/32 of the width, which is 52 px square for 64 px.
	 */
	private void loadBitmaps()
	{
		if (getWidth() <= 0 || getHeight() <= 0)
		{
			return;
		}
		ImageLoader.with(this).asBitmap().load(getResources().getDrawable(R.drawable.ic_seekbar_thumb)).into(
				new BitmapTarget()
				{
					@Override
					public void onResourceReady(@NonNull Object resource)
					{
						EqSeekBar.this.thumb = (Bitmap) resource;
						int size = (int) (getWidth() * 26 / 32.0F);
						EqSeekBar.this.thumb = Bitmap.createScaledBitmap(thumb, size, size, true);
					}
				}
				);
		int width = getWidth();
		bubble = Bitmap.createScaledBitmap(bubble, width, (int) ((float) width / 35.0F * 42.0F), true);
		progressBitmap = BitmapFactory.decodeResource(getResources(), progressResId);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_eq_seekbar_background);
	}

	public int getMax()
	{
		return max;
	}

	public int getProgress()
	{
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (backgroundBitmap != null)
		{
			// Background and progress images share one band: 3.5/32 to 28.5/32 of the width,
			// between the paddings. At 64 px wide that is x 7 to 57.
			canvas.drawBitmap(backgroundBitmap, new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()), new Rect((int) ((double) (3.5F * getWidth()) / 32.0D), getPaddingTop(), (int) ((double) (28.5F * getWidth()) / 32.0D), getHeight() - getPaddingBottom()), null);
		}
		if (!skipValueUpdate)
		{
			// A move that would put the thumb above topLimit is dropped, leaving the thumb where
			// it was. A move past the bottom pins it at topLimit + trackHeight.
			float top = bounds.top + dragOffset;
			if (top >= topLimit)
			{
				if (top > topLimit + trackHeight)
				{
					this.bounds.top = topLimit + trackHeight;
				} else
				{
					this.bounds.top = top;
				}
			}
			// Clearing the offset applies each move once. The value then rounds to the nearest
			// step: topLimit 100, stepHeight 10 and top 152 give rint(5.2) = 5, so 15 - 5 = 10 dB.
			dragOffset = 0;
			// Thumb position maps to a dB value from +15 (top) to -15 (bottom)
			this.dbValue = 15 - (int) Math.rint((bounds.top - topLimit) / stepHeight);
			if (listener != null)
			{
				// Clamping happens only in this branch, so without a listener dbValue keeps the
				// unclamped result.
				int i = dbValue;
				if (i > 15)
				{
					i = 15;
				} else if (i < -15)
				{
					i = -15;
				}
				this.dbValue = i;
				// Progress spreads -15..+15 over 0..max and truncates: with max 100, dbValue 5
				// gives 20/30 of 100, so 66.
				progress = (int) (((float) (this.dbValue + 15) * 1.0F / 30.0F) * max);
				listener.onChange(this, dragged, fromUser);
				fromUser = false;
			}
		}
		dragged = false;

		if (progressBitmap != null)
		{
			canvas.save();
			// Clipping to bounds shows the progress image only from the thumb's centre down.
			canvas.clipRect(bounds);
			canvas.drawBitmap(progressBitmap, new Rect(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight()), new Rect((int) ((double) (3.5F * getWidth()) / 32.0D), getPaddingTop(), (int) ((double) (28.5F * getWidth()) / 32.0D), getHeight() - getPaddingBottom()), null);
			canvas.restore();
		}
		if (thumb != null)
		{
			if (snapPending)
			{
				// With topLimit 100 and stepHeight 10, a release at 10 dB puts the thumb centre at
				// 100 + 5 × 10 = 150.
				bounds.top = (float) topLimit + (15 - dbValue) * stepHeight;
				snapPending = false;
			}
			canvas.drawBitmap(thumb, (getWidth() - thumb.getWidth()) / 2, bounds.top - thumb.getHeight() * 0.5F, null);
			if (showValue & showPointFlag)
			{
				String s;
				int i = dbValue;
				if (i <= 0)
				{
					s = String.valueOf(i);
				} else
				{
					s = "+" + String.valueOf(dbValue);
				}
				Matrix matrix = new Matrix();
				// The bubble sits above the thumb with a gap of a quarter thumb height. With the
				// thumb at the top of the track, the bubble's top edge lands near y 0, matching
				// the padding set in onSizeChanged.
				float bottom = bounds.top - thumb.getHeight() * 0.5F - thumb.getHeight() * 0.25F - bubble.getHeight();
				matrix.setRectToRect(new RectF(0, 0, bubble.getWidth(), bubble.getHeight()),
						new RectF(0, bottom, viewWidth, bubble.getHeight() + bottom),
						Matrix.ScaleToFit.CENTER);

				canvas.drawBitmap(bubble, matrix, null);
				paint.setTextSize(getWidth() / 35.0F * 14.0F);
				paint.setColor(Color.parseColor("#35FF65"));
				canvas.drawText(s, (int) (viewWidth / 2), bottom + (bubble.getHeight() * 0.5f), paint);
			}
		}
		skipValueUpdate = false;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		viewWidth = width;
		loadBitmaps();
		int paddingTop;
		// Top padding leaves room for the upper half of the thumb, plus a quarter-thumb gap and
		// the bubble when the point flag is on. For example, thumb 52 and bubble 76 give 39 + 76 =
		// 115. Bottom padding is half the thumb width.
		if (showPointFlag)
		{
			paddingTop = (int) ((float) (thumb.getHeight()) * 0.75f) + bubble.getHeight();
		} else
		{
			paddingTop = (int) (thumb.getHeight() * 0.5f);
		}
		setPadding(0, paddingTop, 0, thumb.getWidth() / 2);
		topLimit = getPaddingTop();
		trackHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		RectF rectF = this.bounds;
		rectF.left = 0.0f;
		// The top set here is replaced at once by setDBValue, which places the thumb from the
		// stored value with the new limits.
		rectF.top = height;
		rectF.right = width;
		rectF.bottom = height;
		this.stepHeight = (1.0f * trackHeight) / 30.0f;
		setDBValue(this.dbValue);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!enabled)
		{
			return false;
		}
		float y = event.getY();
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Downs higher than a third of a thumb above the track are refused, so the rest of
				// that gesture isn't delivered here.
				if (event.getY() < topLimit - thumb.getHeight() / 3)
				{
					return false;
				}
				fromUser = false;
				touchStartY = y;
				showValue = showPointFlag;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				fromUser = true;
				showValue = false;
				snapPending = true;
				break;
			case MotionEvent.ACTION_MOVE:
				fromUser = false;
				// Within the touch slop the move returns without a redraw. Past it, the origin
				// moves here so the next offset starts from this point.
				dragOffset = y - touchStartY;
				if (Math.abs(event.getY() - touchStartY) > touchSlop)
				{
					touchStartY = y;
					dragged = true;
					break;
				} else
				{
					return true;
				}
			default:
				return true;
		}
		invalidate();
		return true;
	}

	/**
	 * Doesn't call the listener itself; the redraw it requests turns the position back into a
	 * value and reports it.
	 */
	public void setDBValue(int i)
	{
		dbValue = i;
		bounds.top = (float) topLimit + (float) (15 - i) * stepHeight;
		dragOffset = 0;
		invalidate();
	}

	public void setEnable(boolean enable)
	{
		enabled = enable;
		setEqEnable(enabled);
		showValue = false;
		invalidate();
	}

	public void setEqEnable(boolean isEnabled)
	{
		// The next draw skips the value step, so swapping the progress image doesn't call the
		// listener.
		skipValueUpdate = true;
		int resId;
		if (isEnabled)
		{
			resId = R.drawable.bg_eq_seekbar_progress;
		} else
		{
			resId = R.drawable.bg_eq_seekbar_progress_disable;
		}
		progressResId = resId;
		loadBitmaps();
	}

	public void setMax(int m)
	{
		max = m;
	}

	public void setOnSeekBarChangeListener(OnChangeListener listener)
	{
		this.listener = listener;
	}

	public void setProgress(int i)
	{
		progress = i;
		// Maps 0..max linearly onto -15..+15 and truncates: with max 100, 0 gives -15, 50 gives 0
		// and 100 gives 15.
		setDBValue((int) ((i * 1.0F / max) * 30.0F - 15.0F));
		invalidate();
	}

	public void setShowPointFlag(boolean flag)
	{
		showPointFlag = flag;
		onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
	}
}
