/*
 * Copies views out of an inflated layout into the fields of a VbFragment and routes the preset
 * buttons' taps to it. All the work happens in one pass in the constructor. First, eleven display
 * views are looked up by id and cast to their expected classes. Then each of the eight preset text
 * views is looked up once, cast into the fragment's field, kept in a field of this binding and
 * given a ClickListener whose doClick hands the view to the fragment's onViewClicked. The fragment
 * has to declare every field assigned here with a type that can hold the given class.
 */
package com.elmeza.booster.pro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.view.ClickListener;
import com.elmeza.booster.pro.ui.view.LedView;
import com.elmeza.booster.pro.ui.view.NeedleRoundView;
import com.elmeza.booster.pro.ui.view.RingRoundView;
import com.elmeza.booster.pro.ui.view.ViewFinder;

public class VbFragment_ViewBinding implements Unbinder
{
	/**
	 * The fragment being filled. The click listeners reach it through the final constructor
	 * parameter, which shadows this field inside the constructor.
	 */
	private VbFragment target;
	/**
	 * Untyped handles on the preset button views. Each points at the same object the constructor
	 * casts into the fragment and gives a listener.
	 */
	private View preset30View;
	private View preset60View;
	private View preset100View;
	private View preset125View;
	private View preset150View;
	private View presetMuteView;
	private View preset175View;
	private View preset200View;


	/**
	 * Meant for the UI thread, since it reads views and installs listeners; `source` is the root
	 * searched for each id.
	 */
	@UiThread
	public VbFragment_ViewBinding(final VbFragment target, View source)
	{
		this.target = target;

		// Each lookup gets the id, a label naming the destination field, and the class the found
		// view is cast to.
		target.mIvBgBoost = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg_boost, "field 'mIvBgBoost'", ImageView.class);
		target.mRRBoost = ViewFinder.findRequiredViewAsType(source, R.id.rr_boost, "field 'mRRBoost'", RingRoundView.class);
		target.mNRBoost = ViewFinder.findRequiredViewAsType(source, R.id.nr_boost, "field 'mNRBoost'", NeedleRoundView.class);
		target.mRlKnob1 = ViewFinder.findRequiredViewAsType(source, R.id.rl_knob_1, "field 'mRlKnob1'", RelativeLayout.class);
		target.mTvBoost = ViewFinder.findRequiredViewAsType(source, R.id.tv_boost, "field 'mTvBoost'", TextView.class);
		target.mLedLeft1 = ViewFinder.findRequiredViewAsType(source, R.id.led_left_1, "field 'mLedLeft1'", LedView.class);
		target.mLedLeft2 = ViewFinder.findRequiredViewAsType(source, R.id.led_left_2, "field 'mLedLeft2'", LedView.class);
		target.mLedRight1 = ViewFinder.findRequiredViewAsType(source, R.id.led_right_1, "field 'mLedRight1'", LedView.class);
		target.mLedRight2 = ViewFinder.findRequiredViewAsType(source, R.id.led_right_2, "field 'mLedRight2'", LedView.class);
		target.mConSpectrum = ViewFinder.findRequiredViewAsType(source, R.id.con_spectrum, "field 'mConSpectrum'", ConstraintLayout.class);
		target.mSeekbarVolume = ViewFinder.findRequiredViewAsType(source, R.id.seekbar_volume, "field 'mSeekbarVolume'", SeekBar.class);

		// Preset views take two steps so that one View object can be cast into the fragment's
		// field, stored in presetMuteView and given the listener below. The label names both the
		// field and the click method.
		View _preMute = ViewFinder.findRequiredView(source, R.id.tv_preset_mute, "field 'mTvPresetMute' and method 'onViewClicked'");
		target.mTvPresetMute = ViewFinder.castView(_preMute, R.id.tv_preset_mute, "field 'mTvPresetMute'", TextView.class);
		presetMuteView = _preMute;
		// Every preset gets its own listener instance, but all of them call the same
		// onViewClicked, so any per-preset behaviour has to be chosen there from the view it
		// receives.
		_preMute.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		// The other seven presets repeat this pattern. A new preset needs the same lookup, cast,
		// field and listener, or its taps never reach onViewClicked.
		View _pre30 = ViewFinder.findRequiredView(source, R.id.tv_preset_30, "field 'mTvPreset30' and method 'onViewClicked'");
		target.mTvPreset30 = ViewFinder.castView(_pre30, R.id.tv_preset_30, "field 'mTvPreset30'", TextView.class);
		preset30View = _pre30;
		_pre30.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre60 = ViewFinder.findRequiredView(source, R.id.tv_preset_60, "field 'mTvPreset60' and method 'onViewClicked'");
		target.mTvPreset60 = ViewFinder.castView(_pre60, R.id.tv_preset_60, "field 'mTvPreset60'", TextView.class);
		preset60View = _pre60;
		_pre60.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre100 = ViewFinder.findRequiredView(source, R.id.tv_preset_100, "field 'mTvPreset100' and method 'onViewClicked'");
		target.mTvPreset100 = ViewFinder.castView(_pre100, R.id.tv_preset_100, "field 'mTvPreset100'", TextView.class);
		preset100View = _pre100;
		_pre100.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre125 = ViewFinder.findRequiredView(source, R.id.tv_preset_125, "field 'mTvPreset125' and method 'onViewClicked'");
		target.mTvPreset125 = ViewFinder.castView(_pre125, R.id.tv_preset_125, "field 'mTvPreset125'", TextView.class);
		preset125View = _pre125;
		_pre125.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre150 = ViewFinder.findRequiredView(source, R.id.tv_preset_150, "field 'mTvPreset150' and method 'onViewClicked'");
		target.mTvPreset150 = ViewFinder.castView(_pre150, R.id.tv_preset_150, "field 'mTvPreset150'", TextView.class);
		preset150View = _pre150;
		_pre150.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre175 = ViewFinder.findRequiredView(source, R.id.tv_preset_175, "field 'mTvPreset175' and method 'onViewClicked'");
		target.mTvPreset175 = ViewFinder.castView(_pre175, R.id.tv_preset_175, "field 'mTvPreset175'", TextView.class);
		preset175View = _pre175;
		_pre175.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});

		View _pre200 = ViewFinder.findRequiredView(source, R.id.tv_preset_200, "field 'mTvPreset200' and method 'onViewClicked'");
		target.mTvPreset200 = ViewFinder.castView(_pre200, R.id.tv_preset_200, "field 'mTvPreset200'", TextView.class);
		preset200View = _pre200;
		_pre200.setOnClickListener(new ClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind()
	{

	}
}
