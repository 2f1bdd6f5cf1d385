/*
 * Inflates the boost screen, binds its views with ButterKnife, and wires the needle knob and the
 * volume slider. Boost changes by two paths: preset buttons call setBoost, which sets the needle
 * angle, the text and the notification together. Dragging the knob calls onValueChanged, which
 * derives the percent from the angle and updates only the text; the notification follows once the
 * touch is released. The slider takes its maximum and starting position from the music stream, and
 * only user moves write back to it.
 */
package com.elmeza.booster.pro.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.view.EqualizerNotification;
import com.elmeza.booster.pro.ui.view.LedView;
import com.elmeza.booster.pro.ui.view.NeedleRoundView;
import com.elmeza.booster.pro.ui.view.RingRoundView;

/**
 * The boost screen: preset buttons and a knob set the boost (0..200 %), shown by the needle, the
 * text and the notification; the slider sets the media volume.
 */
public class VbFragment extends Fragment implements NeedleRoundView.OnChangeListener, SeekBar.OnSeekBarChangeListener {
	@BindView(R.id.iv_bg_boost) ImageView mIvBgBoost;
	@BindView(R.id.rr_boost) RingRoundView mRRBoost;
	@BindView(R.id.nr_boost) NeedleRoundView mNRBoost;
	@BindView(R.id.rl_knob_1) RelativeLayout mRlKnob1;
	@BindView(R.id.tv_boost) TextView mTvBoost;
	@BindView(R.id.led_left_1) LedView mLedLeft1;
	@BindView(R.id.led_left_2) LedView mLedLeft2;
	@BindView(R.id.led_right_1) LedView mLedRight1;
	@BindView(R.id.led_right_2) LedView mLedRight2;
	@BindView(R.id.con_spectrum) ConstraintLayout mConSpectrum;
	@BindView(R.id.seekbar_volume) SeekBar mSeekbarVolume;
	@BindView(R.id.tv_preset_mute) TextView mTvPresetMute;
	@BindView(R.id.tv_preset_30) TextView mTvPreset30;
	@BindView(R.id.tv_preset_60) TextView mTvPreset60;
	@BindView(R.id.tv_preset_100) TextView mTvPreset100;
	@BindView(R.id.tv_preset_125) TextView mTvPreset125;
	@BindView(R.id.tv_preset_150) TextView mTvPreset150;
	@BindView(R.id.tv_preset_175) TextView mTvPreset175;
	@BindView(R.id.tv_preset_200) TextView mTvPreset200;

	private AudioManager audioManager;
	/**
	 * Last boost percent, 0..200, sent to the notification when the knob is released.
	 */
	private int boost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_vb, container, false);
		ButterKnife.bind(this, view);
		mNRBoost.setOnChangeListener(this);
		// getActivity is attached during onCreateView, so the system service lookup has a context.
		audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		// Slider steps match stream volume steps one to one.
		mSeekbarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		mSeekbarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		mSeekbarVolume.setOnSeekBarChangeListener(this);
		return view;
	}

	/**
	 * Maps each preset view to its percent; any other id is ignored.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_preset_mute:
				setBoost(0);
				break;
			case R.id.tv_preset_30:
				setBoost(30);
				break;
			case R.id.tv_preset_60:
				setBoost(60);
				break;
			case R.id.tv_preset_100:
				setBoost(100);
				break;
			case R.id.tv_preset_125:
				setBoost(125);
				break;
			case R.id.tv_preset_150:
				setBoost(150);
				break;
			case R.id.tv_preset_175:
				setBoost(175);
				break;
			case R.id.tv_preset_200:
				setBoost(200);
				break;
		}
	}

	// The needle's 50..310 degrees stand for 0..200 %.
	private void setBoost(int value) {
		boost = value;
		// The float divisor keeps fractions: 150 gives 50 + 150 * 1.3 = 245 degrees.
		mNRBoost.setDegree(50 + value * 260 / 200f);
		mTvBoost.setText(value + "%");
		// Preset taps post at once, unlike knob drags.
		EqualizerNotification.showVolume(getActivity(), value);
	}

	@Override
	public void onValueChanged() {
		// Inverse of setBoost's mapping: 245 degrees gives (245 - 50) * 200 / 260 = 150.
		boost = Math.round((mNRBoost.getDegree() - 50) * 200 / 260);
		mTvBoost.setText(boost + "%");
	}

	@Override
	public void onTouchReleased() {
		// Posting only on release avoids a new notification for every step of a drag.
		EqualizerNotification.showVolume(getActivity(), boost);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Flag 0 sets the volume without showing the system volume panel; programmatic
			// progress changes are skipped.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
