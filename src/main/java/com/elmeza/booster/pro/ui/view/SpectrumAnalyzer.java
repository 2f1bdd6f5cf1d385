/*
 * Captures audio data from an Android Visualizer attached to the output mix into captureBuffer.
 * The constructor prepares 100-entry data arrays and random offsets, clamps the capture size to
 * the device range and creates the Visualizer disabled. enableVisualizer switches it on, and each
 * pollVisualizer call then fills captureBuffer with waveform bytes when mode is 0 or FFT bytes
 * otherwise. On a failed capture the buffer is blanked, and for a MainActivity context a toast is
 * shown and its spectrum controller is stopped. snoopLevel reads a level separately through
 * reflection on MediaPlayer.
 */
package com.elmeza.booster.pro.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.SystemClock;
import android.widget.Toast;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public final class SpectrumAnalyzer {
    private Random random = new Random();
    private Queue<Integer> pendingQueue = new LinkedList<>();
    private Method snoopMethod;
    public int captureLimit = 100;
    Context context;

    public SpectrumAnalyzer(Context context, int captureSize) {
        this.context = context;
        this.startTime = SystemClock.uptimeMillis();

        this.randomOffsets = new int[100];
        for (int i = 0; i < 100; i++) {
            // nextFloat is in [0, 1), so after the cast truncates toward zero the offsets run from
            // -30 to 29.
            this.randomOffsets[i] = (int) (random.nextFloat() * 60 - 30);
        }
        this.waveformData = new int[100];
        this.spectrumData = new int[100];
        // Field initializers run before the constructor body, so disabled is already false here
        // even though it is declared further down.
        if (!disabled) {
            int sizeRange[] = Visualizer.getCaptureSizeRange();
            this.mode = 0;

            if (100 < sizeRange[0]) {
                captureSize = sizeRange[0];
            }

            // Caps the size at the device maximum, since setCaptureSize rejects sizes outside
            // getCaptureSizeRange.
            if (captureSize > sizeRange[1]) {
                captureSize = sizeRange[1];
            }

            this.captureBuffer = new byte[captureSize];

            this.visualizer = null;
            try {
                // Session 0 is the global output mix. If creation fails, the exception is
                // swallowed below and visualizer stays null, which makes enableVisualizer return
                // at once.
                this.visualizer = new Visualizer(0);

                if (this.visualizer != null) {
                    if (this.visualizer.getEnabled()) {
                        // setCaptureSize throws IllegalStateException on an enabled Visualizer, so
                        // it is switched off first.
                        this.visualizer.setEnabled(false);
                    }
                    this.visualizer.setCaptureSize(this.captureBuffer.length);
                }
            } catch (UnsupportedOperationException unused) {
            } catch (IllegalStateException unused) {
            } catch (RuntimeException e) {
            }
        }

    }

    public byte[] captureBuffer;
    public Visualizer visualizer;
    public int mode;
    public long startTime;
    public int[] waveformData;
    public int[] spectrumData;
    private int[] randomOffsets;
    public boolean disabled = false;


    /**
     * Reads the current level through MediaPlayer's hidden snoop method.
     *
     * @param samples buffer passed to snoop
     * @return the parsed result, or 1 on failure
     */
    public final int snoopLevel(short[] samples) {
        // The Method is looked up once and cached. A failed lookup returns 1 and is retried on the
        // next call.
        if (snoopMethod == null) {
            try {
                Method snoopMethod = MediaPlayer.class.getMethod("snoop", new Class[]{samples.getClass(), Integer.TYPE});
                snoopMethod.setAccessible(true);
                this.snoopMethod = snoopMethod;
            } catch (Exception unused) {
                return 1;
            }
        }
        try {
            // Any exception from invoking snoop or parsing its result also returns 1.
            return parseSignedInt(this.snoopMethod.invoke(MediaPlayer.class, new Object[]{samples, Integer.valueOf(0)}).toString());
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Parses a decimal integer with an optional leading minus sign.
     * Digits are accumulated as a negative value and the sign is applied at the end.
     *
     * @param input
     * @return signed integer
     */
    private static int parseSignedInt(String input) {

        int length = input.length();
        int result = 0;
        char first = input.charAt(0);
        int index = 1;
        int positive;

        // "-42" gives -4, then -42, times 1. "42" gives -4, then -42,
        // times -1, which is 42. Keeping the sum negative lets Integer.MIN_VALUE parse. An empty
        // input throws, and digits are not checked.
        if (first == '-') {
            positive = 1;
        } else {
            result = '0' - first;
            positive = -1;
        }

        // A lone "-" skips the loop and returns 0.
        for (; index < length; ++index) {
            result = result * 10 + '0' - input.charAt(index);
        }

        return positive * result;
    }

    public final void enableVisualizer() {
        // Does nothing when disabled or when construction left visualizer null; an
        // IllegalStateException from enabling is ignored.
        if (this.disabled || this.visualizer == null) {
            return;
        }

        try {
            if (!this.visualizer.getEnabled()) {
                visualizer.setEnabled(true);
            }
        } catch (IllegalStateException unused) {
        }
    }

    private int failureCount;

    public final void pollVisualizer() {
        try {

            int result;
            if (this.mode == 0) {
                result = this.visualizer.getWaveForm(this.captureBuffer);
            } else {
                result = this.visualizer.getFft(this.captureBuffer);
            }
            if (result != Visualizer.SUCCESS) {
                if (this.mode == 0) {
                    // Waveform bytes are unsigned 8-bit, so -128, which is 0x80, is the silent
                    // midline; FFT bytes are zeroed instead.
                    Arrays.fill(this.captureBuffer, (byte) -128);
                } else {
                    Arrays.fill(this.captureBuffer, (byte) 0);
                }
                // ERROR only blanks the buffer. Other failure codes are counted.
                if (result != Visualizer.ERROR) {
                    failureCount++;
                    // The count is reset right after each notice, so it is back at 1 on the next
                    // counted failure and a MainActivity context is notified every time. Other
                    // contexts only increase the count.
                    if (context instanceof MainActivity && failureCount % 200 == 1) {
                        ((MainActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                String message = context.getString(R.string.spectrum_cannot_show);
                                // One shared Toast is reused, so repeated messages replace each
                                // other rather than queue.
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                                } else {
                                    ToastHolder.toast.setText(message);
                                    ToastHolder.toast.setDuration(Toast.LENGTH_LONG);
                                }
                                ToastHolder.toast.show();
                            }
                        });
                        // Runs on the calling thread, not inside the posted Runnable, and clears
                        // the controller's running flag.
                        if (((MainActivity) context).spectrumController != null) {
                            ((MainActivity) context).spectrumController.running = false;
                        }
                        failureCount = 0;
                    }
                }

            }
        } catch (Exception e) {
            // Every exception here, including the one a null visualizer causes, is only printed.
            e.printStackTrace();
        }
    }

}
