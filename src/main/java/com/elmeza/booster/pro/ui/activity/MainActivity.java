/*
 * Builds the main screen: five equalizer sliders whose enabled state follows a saved switch, a
 * genre label that opens a picker dialog, and LED meters driven by a SpectrumController. Genre
 * names are EqualizerPresets.presetNames followed by any custom names stored as JSON in
 * preferences. The chosen index is saved under "current_genre" and replayed through onModeSelected
 * at the end of setup. Picking a preset copies its band values into the sliders, and moving a
 * slider by hand writes all five into presetCustom and selects CUSTOM. The controller starts on
 * resume, stops on pause, and the visualizer is released on destroy when one exists.
 */
package com.elmeza.booster.pro.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.adapter.EqModeAdapter;
import com.elmeza.booster.pro.ui.view.EqSeekBar;
import com.elmeza.booster.pro.ui.view.EqualizerPresets;
import com.elmeza.booster.pro.ui.view.GenreItem;
import com.elmeza.booster.pro.ui.view.GsonHelper;
import com.elmeza.booster.pro.ui.view.LedView;
import com.elmeza.booster.pro.ui.view.Prefs;
import com.elmeza.booster.pro.ui.view.SpectrumAnalyzer;
import com.elmeza.booster.pro.ui.view.SpectrumController;
import com.elmeza.booster.pro.ui.view.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen: the boost screen (VbFragment) above the equalizer panel, the spectrum LEDs
 * fed while the screen is shown, and the genre dialog.
 */
public class MainActivity extends Activity implements EqModeAdapter.OnModeSelectedListener, EqSeekBar.OnChangeListener {
	/**
	 * Index selected after a manual slider move; onModeSelected reads genres.get(CUSTOM), so
	 * genres must then hold more than 22 names.
	 */
	private static final int CUSTOM = 22;

	/**
	 * Started in onResume and stopped in onPause by clearing its running flag.
	 */
	public SpectrumController spectrumController;
	/**
	 * Kept so that onDestroy can release its visualizer.
	 */
	private SpectrumAnalyzer spectrumAnalyzer;
	/**
	 * Sliders in layout order; index i matches band i of each presetBands row and of presetCustom.
	 */
	private EqSeekBar[] eqBars;
	private TextView tvGenre;
	/**
	 * Built-in names first, then stored custom names; a position in this list is the mode saved
	 * under "current_genre".
	 */
	private ArrayList<String> genres = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		eqBars = new EqSeekBar[] {findViewById(R.id.eq_1), findViewById(R.id.eq_2), findViewById(R.id.eq_3),
				findViewById(R.id.eq_4), findViewById(R.id.eq_5)};
		// Nothing saved means the equalizer starts off.
		boolean enable = Prefs.getBoolean(this, "eq_enable", false);
		for (EqSeekBar bar : eqBars) {
			// onChange maps progress 0..300 onto -15..15: progress 150 gives round(150 * 30 / 300)
			// - 15 = 0.
			bar.setMax(300);
			bar.setEnable(enable);
			bar.setOnSeekBarChangeListener(this);
		}
		Switch eqSwitch = findViewById(R.id.sw_eq);
		eqSwitch.setChecked(enable);
		// Persists the new state first, so a restart shows the same switch position, then enables
		// or disables every slider.
		eqSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Prefs.putBoolean(MainActivity.this, "eq_enable", isChecked);
				for (EqSeekBar bar : eqBars) {
					bar.setEnable(isChecked);
				}
			}
		});

		// The instance is discarded; only static fields of EqualizerPresets are read afterwards.
		new EqualizerPresets(this);
		genres.addAll(Arrays.asList(EqualizerPresets.presetNames));
		// The empty default stands for no stored custom list and skips parsing.
		String json = Prefs.getString(this, "custom_genre_list", "");
		if (!TextUtils.isEmpty(json)) {
			// The anonymous TypeToken subclass carries the full ArrayList<GenreItem> type, so Gson
			// builds GenreItem objects rather than generic maps.
			ArrayList<GenreItem> stored = (ArrayList<GenreItem>) new GsonHelper().fromJson(json, new TypeToken<ArrayList<GenreItem>>() {}.type);
			for (GenreItem item : stored) {
				genres.add(item.name);
			}
		}
		tvGenre = findViewById(R.id.tv_genre);
		tvGenre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showModeDialog();
			}
		});
		// Replays the saved mode, 0 when none, which sets the label, the shared preset index and
		// the sliders.
		onModeSelected(Prefs.getInt(this, "current_genre", 0));

		spectrumAnalyzer = new SpectrumAnalyzer(this, 0);
		// All four LEDs get the same lit count on each tick.
		spectrumController = new SpectrumController(spectrumAnalyzer, (LedView) findViewById(R.id.led_left_1),
				findViewById(R.id.led_left_2), findViewById(R.id.led_right_1), findViewById(R.id.led_right_2));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// start enables the visualizer and clears any pending post before posting, so repeated
		// resumes keep a single polling loop.
		spectrumController.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The next pending run sees the flag and returns without reposting, ending the loop.
		spectrumController.running = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The visualizer may never have been created, hence the null check.
		if (spectrumAnalyzer.visualizer != null) {
			spectrumAnalyzer.visualizer.release();
		}
	}

	/**
	 * A fresh dialog and adapter on each tap; the adapter reports picks back through
	 * onModeSelected.
	 */
	void showModeDialog() {
		Dialog dialog = new Dialog(this);
		RecyclerView list = new RecyclerView(this);
		list.setLayoutManager(new LinearLayoutManager(this));
		EqModeAdapter adapter = new EqModeAdapter(this, dialog, genres);
		adapter.listener = this;
		list.setAdapter(adapter);
		dialog.setContentView(list);
		dialog.show();
	}

	public void setCurrentGenre(String name, int mode) {
		tvGenre.setText(name);
		// Static, so the selected preset is shared beyond this activity.
		EqualizerPresets.selectedPreset = mode;
	}

	@Override
	public void onModeSelected(int mode) {
		// Saved before the label and sliders change.
		Prefs.putInt(this, "current_genre", mode);
		setCurrentGenre(genres.get(mode), mode);
		// Modes past the end of presetBands, such as custom genres, change only the label and
		// leave the sliders as they are.
		if (mode < EqualizerPresets.presetBands.length) {
			for (int i = 0; i < eqBars.length; i++) {
				eqBars[i].setDBValue(EqualizerPresets.presetBands[mode][i]);
			}
		}
	}

	/**
	 * A slider moved by hand makes the five values the Custom preset and selects it.
	 */
	@Override
	public void onChange(EqSeekBar seekBar, boolean dragged, boolean fromUser) {
		// Only hand moves rebuild the custom preset.
		if (!fromUser) {
			return;
		}
		for (int i = 0; i < eqBars.length; i++) {
			// Example: progress 250 of 300 gives round(250 * 30 / 300) - 15 = 10.
			EqualizerPresets.presetCustom[i] = Math.round(eqBars[i].getProgress() * 30f / eqBars[i].getMax()) - 15;
		}
		// Selecting CUSTOM saves it and, when it is within presetBands, writes the custom values
		// back onto the sliders.
		onModeSelected(CUSTOM);
	}
}
