/*
 * Holds 23 five-value equalizer presets and their localized names as static tables. presetBands
 * and presetNames are parallel: the same index selects a preset's values and its display name, so
 * the order in the array literal and the order in the constructor must match. The constructor only
 * fills the shared presetNames. That table stays null until an instance is created, and each
 * construction overwrites it with strings for the given context. selectedPreset is static state
 * that this class never sets.
 */
package com.elmeza.booster.pro.ui.view;

import android.content.Context;

import com.elmeza.boost.sound.effect.equalizer.R;

public final class EqualizerPresets {
    public static String[] presetNames;
    public static int selectedPreset;
    /**
     * Each preset has exactly five entries, one per band in the same order, and the values shown
     * range from -15 to 15.
     */
    public static final int[] presetNormal = new int[]{3, 0, 0, 0, 3};

    public static final int[] presetClassical = new int[]{5, 3, -2, 4, 4};

    public static final int[] presetDance = new int[]{6, 0, 2, -2, 1};

    public static final int[] presetFlat = new int[]{0, 0, 0, 0, 0};

    public static final int[] presetFolk = new int[]{2, 0, 0, 2, -1};

    public static final int[] presetMetal = new int[]{4, 1, 9, 3, 0};

    public static final int[] presetHipHop = new int[]{5, 3, 0, 1, 3};

    public static final int[] presetJazz = new int[]{4, 2, -2, 2, 5};

    public static final int[] presetPop = new int[]{-1, 2, 5, 1, -2};

    public static final int[] presetRock = new int[]{5, 3, -1, 3, 5};

    public static final int[] presetRnb = new int[]{11, 1, -3, 4, 6};

    public static final int[] presetLatin = new int[]{5, 0, 0, -8, 4};

    public static final int[] presetBassBooster = new int[]{8, 4, -1, 0, 0};

    public static final int[] presetPiano = new int[]{1, 3, 1, 6, 4};

    public static final int[] presetElectronic = new int[]{6, 0, 2, 1, 6};
    
    public static final int[] presetVocalBooster = new int[]{-5, 2, 6, 3, -4};

    public static final int[] presetDeep = new int[]{6, 0, 4, 2, -8};

    public static final int[] presetSmallRoom = new int[]{-15, 15, 0, -15, -15};

    public static final int[] presetLargeRoom = new int[]{15, 15, 15, -15, 15};

    public static final int[] presetMediumHall = new int[]{-4, 0, 15, 2, -15};

    public static final int[] presetLargeHall = new int[]{-3, 0, 15, 15, 15};

    public static final int[] presetPlate = new int[]{0, -15, -12, 7, -1};

    /**
     * Starts with the same values as presetPlate but is a separate array, so writing into one
     * leaves the other unchanged. The fields are final, but their array elements remain writable.
     */
    public static final int[] presetCustom = new int[]{0, -15, -12, 7, -1};
    /**
     * Holds the same array objects as the fields above, so presetBands[22] and presetCustom refer
     * to one array, and a change made through either shows in both.
     */
    public static final int[][] presetBands = {presetNormal, presetClassical, presetDance, presetFlat, presetFolk, presetMetal,
            presetHipHop, presetJazz, presetPop, presetRock, presetRnb, presetLatin, presetBassBooster, presetPiano, presetElectronic, presetVocalBooster, presetDeep, presetSmallRoom, presetLargeRoom, presetMediumHall, presetLargeHall, presetPlate, presetCustom};

    public EqualizerPresets(final Context context) {
        // The length 23 must equal presetBands.length. Adding a preset means extending both tables
        // at the same index.
        presetNames = new String[23];
        presetNames[0] = context.getString(R.string.eq_normal);
       presetNames[1] = context.getString(R.string.eq_classical);
        presetNames[2] = context.getString(R.string.eq_dance);
       presetNames[3] = context.getString(R.string.eq_flat);
        presetNames[4] = context.getString(R.string.eq_folk);
        presetNames[5] = context.getString(R.string.eq_metal);
        presetNames[6] = context.getString(R.string.eq_hip_hop);
       presetNames[7] = context.getString(R.string.eq_jazz);
        presetNames[8] = context.getString(R.string.eq_pop);
        presetNames[9] = context.getString(R.string.eq_rock);
        presetNames[10] = context.getString(R.string.eq_rnb);
        presetNames[11] = context.getString(R.string.eq_latin);
        presetNames[12] = context.getString(R.string.eq_bass_booster);
        presetNames[13] = context.getString(R.string.eq_piano);
        presetNames[14] = context.getString(R.string.eq_electronic);
        presetNames[15] = context.getString(R.string.eq_vocal_booster);
        presetNames[16] = context.getString(R.string.eq_deep);
        presetNames[17] = context.getString(R.string.eq_sroom);
       presetNames[18] = context.getString(R.string.eq_lroom);
        presetNames[19] = context.getString(R.string.eq_mhall);
        presetNames[20] = context.getString(R.string.eq_lhall);
        presetNames[21] = context.getString(R.string.eq_plate);
        presetNames[22] = context.getString(R.string.eq_custom);
    }


}
