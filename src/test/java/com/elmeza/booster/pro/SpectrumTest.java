/*
 * Tests MainActivity's spectrum display by feeding fake waveform captures into the Robolectric
 * shadow of its analyzer's Visualizer. Each capture is followed by letting the main looper run, so
 * the activity's spectrumController polls and updates the LED views. Each assertion then reads
 * each LedView's litCount, or the controller's running flag and the latest toast. Pausing the
 * activity and a direct snoopLevel call are checked as well.
 */
package com.elmeza.booster.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;
import com.elmeza.booster.pro.ui.view.LedView;
import com.elmeza.booster.pro.ui.view.SpectrumAnalyzer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpectrumTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh, fully set-up activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final int[] leds = {R.id.led_left_1, R.id.led_left_2, R.id.led_right_1, R.id.led_right_2};

    private ShadowVisualizer visualizer() throws Exception {
        // spectrumAnalyzer is private in MainActivity, so reflection reaches it; its visualizer's
        // shadow then lets the test supply captures.
        Field field = MainActivity.class.getDeclaredField("spectrumAnalyzer");
        field.setAccessible(true);
        return Shadow.extract(((SpectrumAnalyzer) field.get(activity)).visualizer);
    }

    private void captures(byte level, int result) throws Exception {
        visualizer().setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Every waveform byte is set to level, and the call returns result; idling the
                // main looper for 300 ms gives the controller's polling time to run.
                Arrays.fill(waveform, level);
                return result;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int lit(int id) {
        return ((LedView) activity.findViewById(id)).litCount;
    }

    @Test
    public void loudWaveformLightsTheLedsAndSilenceNone() throws Exception {
        // Byte 0 lights 17 LEDs on every meter; (byte) 128 wraps to -128, the midpoint of the
        // Visualizer's unsigned 8-bit waveform, and lights none.
        captures((byte) 0, 0);
        for (int id : leds) {
            assertEquals(17, lit(id));
        }
        captures((byte) 128, 0);
        for (int id : leds) {
            assertEquals(0, lit(id));
        }
        assertTrue(activity.spectrumController.running);
    }

    @Test
    public void aFailingCaptureShowsTheToastAndStopsTheController() throws Exception {
        captures((byte) 0, -1);
        assertTrue("ERROR (-1) only blanks the buffer", activity.spectrumController.running);
        assertEquals(0, lit(R.id.led_left_1));
        // Another failure code, here -3, stops the controller and shows the toast.
        captures((byte) 0, -3);
        assertFalse(activity.spectrumController.running);
        assertEquals(activity.getString(R.string.spectrum_cannot_show), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausingStopsTheControllerAndSnoopWithoutMediaPlayerSnoopGivesOne() {
        controller.pause();
        assertFalse(activity.spectrumController.running);
        // A new analyzer built with 0 as its second argument returns 1 for 16 zeroed samples.
        assertEquals(1, new SpectrumAnalyzer(activity, 0).snoopLevel(new short[16]));
    }
}
