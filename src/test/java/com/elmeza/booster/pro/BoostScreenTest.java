/*
 * Robolectric tests that start MainActivity and drive the boost screen through its views: preset
 * clicks, synthetic touches on the needle, the notification, and the volume slider. JUnit makes a
 * new instance for each test method, so each test gets a freshly set-up activity from the field
 * initialisers. Notifications are read back from the shadow NotificationManager under the id the
 * app posts with; posted returns null when nothing is there.
 */
package com.elmeza.booster.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;
import com.elmeza.booster.pro.ui.view.EqualizerNotification;
import com.elmeza.booster.pro.ui.view.NeedleRoundView;
import com.elmeza.booster.pro.ui.view.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostScreenTest {
    /**
     * setup runs the lifecycle through resume, so the spectrum controller is already started.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    private final NeedleRoundView needle = activity.findViewById(R.id.nr_boost);
    private final TextView boostText = activity.findViewById(R.id.tv_boost);

    private Notification posted() {
        return shadowOf(notifications).getNotification(23555);
    }

    private CharSequence postedText() {
        return posted().extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void presetButtonsSetNeedleTextAndNotification() {
        activity.findViewById(R.id.tv_preset_150).performClick();
        // 50 + 150 * 260 / 200 = 245 degrees.
        assertEquals(245f, needle.getDegree(), 0.01f);
        assertEquals("150%", boostText.getText().toString());
        assertTrue(postedText().toString().contains("150"));

        activity.findViewById(R.id.tv_preset_mute).performClick();
        assertEquals(50f, needle.getDegree(), 0.01f);
        assertEquals("0%", boostText.getText().toString());
    }

    /**
     * Angles are in degrees from the positive x axis; screen y grows downward, so larger angles
     * turn clockwise.
     */
    private void touch(int action, double angle) {
        // Points 40 px from the needle's pivot, the centre of the view.
        float x = needle.getWidth() / 2f + (float) (40 * Math.cos(Math.toRadians(angle)));
        float y = needle.getHeight() / 2f + (float) (40 * Math.sin(Math.toRadians(angle)));
        needle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void draggingTheKnobChangesTheBoostAndStopsAtBothEnds() {
        touch(MotionEvent.ACTION_DOWN, 10);
        // A 90 degree turn maps to 90 * 200 / 260 = 69.2, shown as 69%.
        touch(MotionEvent.ACTION_MOVE, 100);
        assertEquals("69%", boostText.getText().toString());
        touch(MotionEvent.ACTION_MOVE, 190);
        // Further turns stop at the top of the range.
        touch(MotionEvent.ACTION_MOVE, 280);
        assertEquals("200%", boostText.getText().toString());
        // A drag alone must not post.
        assertNull("nothing posted before release", posted());
        touch(MotionEvent.ACTION_MOVE, 190);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_MOVE, 10);
        // After sweeping back, the jump to 300 still reads 0%, so the knob holds at the low end
        // instead of wrapping.
        touch(MotionEvent.ACTION_MOVE, 300);
        assertEquals("0%", boostText.getText().toString());
        touch(MotionEvent.ACTION_UP, 300);
        // Release posts the notification, titled with the app name.
        assertEquals(activity.getString(R.string.app_name), posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The knob measures square on the smaller size, whatever the two measure modes.
        needle.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        // 200 exact wide and at most 300 high gives a 200 px square.
        assertEquals(200, needle.getMeasuredHeight());
    }

    @Test
    public void notificationTextsTapAndCancel() {
        // The app starts with the equalizer off.
        EqualizerNotification.showVolume(activity, 0);
        // posted must still return a notification here, since postedText dereferences it; only the
        // text is absent.
        assertNull(postedText());
        EqualizerNotification.showVolume(activity, 40);
        assertEquals("Volume boost 40%.", postedText().toString());
        // showVolume reads this preference, so the next text changes.
        Prefs.putBoolean(activity, "eq_enable", true);
        EqualizerNotification.showVolume(activity, 40);
        assertEquals("Volume boost 40%.(Equalizer enabled)", postedText().toString());
        EqualizerNotification.showVolume(activity, 0);
        assertEquals("Equalizer enabled.", postedText().toString());

        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted().contentIntent).getSavedIntent().getComponent().getClassName());
        EqualizerNotification.cancelNotification(activity);
        assertNull(posted());
    }

    @Test
    public void volumeSliderSetsTheMusicVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar slider = activity.findViewById(R.id.seekbar_volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), slider.getMax());
        // Calls the listener directly with fromUser true, bypassing touch handling.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 3, true);
        // The shadow AudioManager keeps the set value, so reading it back checks the write.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
