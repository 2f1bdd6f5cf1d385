/*
 * Drives MainActivity's equalizer screen under Robolectric, checking the genre dialog, renaming,
 * deleting, the EQ switch and slider dragging. Each test first seeds Prefs with the stored genre
 * JSON and, optionally, current_genre, then builds the activity through start. openDialog clicks
 * the genre label, and the other helpers reach rows of the dialog's RecyclerView, so start must
 * run before openDialog, and openDialog before row, rename or confirmDelete. The asserts read
 * results back from Prefs, the genre label, the row views, toasts and the slider progress.
 */
package com.elmeza.booster.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;
import com.elmeza.booster.pro.ui.view.EqSeekBar;
import com.elmeza.booster.pro.ui.view.EqualizerPresets;
import com.elmeza.booster.pro.ui.view.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    /**
     * Slider ids in band order; sliderValues reads them in this order, so its result lines up
     * index by index with preset arrays such as presetRock.
     */
    private static final int[] BARS = {R.id.eq_1, R.id.eq_2, R.id.eq_3, R.id.eq_4, R.id.eq_5};
    /**
     * Two stored custom genres; placed after the built-in rows, they land at dialog positions 23
     * and 24.
     */
    private static final String STORED = "[{\"name\":\"Mine\"},{\"name\":\"Party\"}]";

    private MainActivity activity;
    private RecyclerView list;

    /**
     * Prefs are written before the activity is built so they are in place while setup runs; frame
     * then draws once so the views are laid out.
     */
    private void start(String storedJson) {
        Prefs.putString(RuntimeEnvironment.getApplication(), "custom_genre_list", storedJson);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
    }

    /**
     * Draws the whole window into an off-screen bitmap the size of the decor view, which drives a
     * draw pass over every view.
     */
    private void frame() {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private int[] sliderValues() {
        frame();
        int[] values = new int[BARS.length];
        for (int i = 0; i < BARS.length; i++) {
            EqSeekBar bar = activity.findViewById(BARS[i]);
            // Maps progress onto -15..+15 dB: with a max of 300, progress 180 gives round(180 * 30
            // / 300) - 15 = 3, and progress 0 gives -15.
            values[i] = Math.round(bar.getProgress() * 30f / bar.getMax()) - 15;
        }
        return values;
    }

    /**
     * Clicking the genre label opens the dialog, and idling the main looper lets it show; the list
     * is the first child of the dialog's content frame.
     */
    private void openDialog() {
        activity.findViewById(R.id.tv_genre).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private View row(int position) {
        // Scrolling and then idling makes the RecyclerView bind a holder for the position, so rows
        // that start off screen can be found.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.tv_genre)).getText().toString();
    }

    private void rename(int position, String name) {
        // Edit, type and confirm all act on the same bound row view, so the dialog must already be
        // open.
        View row = row(position);
        row.findViewById(R.id.iv_edit).performClick();
        ((TextView) row.findViewById(R.id.et_content)).setText(name);
        row.findViewById(R.id.iv_confirm).performClick();
    }

    @Test
    public void dialogListsPresetsThenStoredGenresAndMarksTheSelectedRow() {
        // Index 24 is the second stored genre, Party, so the label reads Party from the start.
        Prefs.putInt(RuntimeEnvironment.getApplication(), "current_genre", 24);
        start(STORED);
        assertEquals("Party", label());
        openDialog();
        // 23 built-in rows plus the 2 stored genres.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Normal", ((TextView) row(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Hip Hop Jazz Bass Booster", EqualizerPresets.presetNames[6] + " "
                + EqualizerPresets.presetNames[7] + " " + EqualizerPresets.presetNames[12]);
        assertFalse(row(0).findViewById(R.id.tv_content).isSelected());
        // Row 22, Custom, is the last built-in entry; stored genres follow from 23.
        assertEquals("Custom", ((TextView) row(22).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Mine", ((TextView) row(23).findViewById(R.id.tv_content)).getText().toString());
        // Only the selected genre's row has its selector marked.
        assertFalse(row(23).findViewById(R.id.iv_seleter).isSelected());
        assertTrue(row(24).findViewById(R.id.iv_seleter).isSelected());
    }

    @Test
    public void choosingRockSetsSlidersLabelAndGenre() {
        start("");
        openDialog();
        // Position 9 is Rock: the click saves index 9, copies the preset onto the sliders and
        // dismisses the dialog.
        row(9).performClick();
        assertEquals(9, Prefs.getInt(activity, "current_genre", 0));
        assertEquals("Rock", label());
        assertArrayEquals(EqualizerPresets.presetRock, sliderValues());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renamingAStoredGenreUpdatesListJsonAndSelectedLabel() {
        // Only letters, digits and spaces can be typed into a name.
        Prefs.putInt(RuntimeEnvironment.getApplication(), "current_genre", 24);
        start(STORED);
        openDialog();
        // The renamed row is the selected one, so the label must follow; the name is stored after
        // filtering.
        rename(24, "Club-Mix!");
        // Only the second JSON entry changes, and Mine keeps its place.
        assertEquals("[{\"name\":\"Mine\"},{\"name\":\"ClubMix\"}]", Prefs.getString(activity, "custom_genre_list", ""));
        assertEquals("ClubMix", ((TextView) row(24).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("ClubMix", label());
        // Renaming a row that is not selected leaves the label alone.
        rename(23, "Chill");
        assertEquals("ClubMix", label());
    }

    @Test
    public void badNamesAreRefusedAndOnlyOneRowIsEditedAtOnce() {
        start(STORED);
        openDialog();
        // A blank name is refused with a toast.
        rename(23, "  ");
        assertEquals(activity.getString(R.string.name_can_not_empty), ShadowToast.getTextOfLatestToast());
        // Clashes are checked against both stored genres (Party) and built-in presets (Rock).
        rename(23, "Party");
        assertEquals("Preset Party exists already", ShadowToast.getTextOfLatestToast());
        rename(23, "Rock");
        assertEquals("Preset Rock exists already", ShadowToast.getTextOfLatestToast());
        // After three refusals neither the stored JSON nor the row's text has changed.
        assertEquals(STORED, Prefs.getString(activity, "custom_genre_list", ""));
        assertEquals("Mine", ((TextView) row(23).findViewById(R.id.tv_content)).getText().toString());

        // Row 23's edit is left open, so starting another on row 24 is refused.
        row(23).findViewById(R.id.iv_edit).performClick();
        row(24).findViewById(R.id.iv_edit).performClick();
        assertEquals(activity.getString(R.string.can_not_multi_rename), ShadowToast.getTextOfLatestToast());

        // Rebinding the row being renamed ends its edit, so another row can be renamed.
        list.getAdapter().notifyItemChanged(23);
        View other = row(24);
        other.findViewById(R.id.iv_edit).performClick();
        // A visible edit field shows that row 24 entered edit mode.
        assertEquals(View.VISIBLE, other.findViewById(R.id.et_content).getVisibility());
    }

    /** Presses the delete confirm dialog's button: 1 cancel, 2 delete. */
    private Dialog confirmDelete(int button) {
        // The confirm dialog's content holds one ViewGroup, with the title at child 0 and the
        // delete button at child 2.
        row(23).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Delete genre \"Mine\"", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("Delete", ((TextView) buttons.getChildAt(2)).getText().toString());
        buttons.getChildAt(button).performClick();
        return confirm;
    }

    @Test
    public void deletingAStoredGenreAfterConfirmSelectsCustom() {
        // Selects Mine, the genre about to be deleted.
        Prefs.putInt(RuntimeEnvironment.getApplication(), "current_genre", 23);
        start(STORED);
        openDialog();
        confirmDelete(1);
        assertEquals("cancel keeps the genre", STORED, Prefs.getString(activity, "custom_genre_list", ""));
        Dialog confirm = confirmDelete(2);
        assertFalse(confirm.isShowing());
        // Mine is removed, the list shrinks to 24 rows, and Party moves up to position 23.
        assertEquals("[{\"name\":\"Party\"}]", Prefs.getString(activity, "custom_genre_list", ""));
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("Party", ((TextView) row(23).findViewById(R.id.tv_content)).getText().toString());
        // With the selected genre gone, the selection falls back to index 22, Custom.
        assertEquals(22, Prefs.getInt(activity, "current_genre", 0));
        assertEquals("Custom", label());
    }

    @Test
    public void eqSwitchStoresTheFlagAndEnablesTheSliders() {
        start("");
        EqSeekBar bar = activity.findViewById(R.id.eq_3);
        // A press near the bottom of a disabled slider is not consumed.
        assertFalse("off at start", bar.onTouchEvent(press(bar, MotionEvent.ACTION_DOWN, bar.getHeight() - 1)));
        activity.findViewById(R.id.sw_eq).performClick();
        // Each switch click toggles eq_enable in Prefs, and with it whether the sliders take
        // touches.
        assertTrue(Prefs.getBoolean(activity, "eq_enable", false));
        assertTrue(bar.onTouchEvent(press(bar, MotionEvent.ACTION_DOWN, bar.getHeight() - 1)));
        activity.findViewById(R.id.sw_eq).performClick();
        assertFalse(Prefs.getBoolean(activity, "eq_enable", true));
        assertFalse(bar.onTouchEvent(press(bar, MotionEvent.ACTION_DOWN, bar.getHeight() - 1)));
    }

    private static MotionEvent press(View view, int action, float y) {
        // Builds the event at the view's horizontal centre, with down time, event time and meta
        // state all 0.
        return MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, y, 0);
    }

    @Test
    public void draggingASliderFillsCustomAndSelectsIt() {
        start("");
        // The sliders take touches only once the switch is on.
        activity.findViewById(R.id.sw_eq).performClick();
        frame();
        EqSeekBar bar = activity.findViewById(R.id.eq_2);
        float top = bar.getPaddingTop();
        // Pixels per dB: the padded track spans 30 dB, +15 at the top and -15 at the bottom, so
        // top + 15 steps is 0 dB and top + 12 steps is +3.
        float dbStep = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 30f;
        // Normal puts band 2 at 0 dB, mid-track; the thumb is dragged up by 3 dB.
        bar.dispatchTouchEvent(press(bar, MotionEvent.ACTION_DOWN, top + 15 * dbStep));
        bar.dispatchTouchEvent(press(bar, MotionEvent.ACTION_MOVE, top + 12 * dbStep));
        // A frame between events lets the bar redraw at the new thumb position before the release.
        frame();
        bar.dispatchTouchEvent(press(bar, MotionEvent.ACTION_UP, top + 12 * dbStep));
        frame();
        // Custom receives all five slider values, with band 2 now at 3, and becomes the selected
        // genre at index 22.
        assertArrayEquals(new int[] {3, 3, 0, 0, 3}, EqualizerPresets.presetCustom);
        assertEquals(22, Prefs.getInt(activity, "current_genre", 0));
        assertEquals("Custom", label());
    }
}
