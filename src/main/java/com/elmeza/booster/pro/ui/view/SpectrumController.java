package com.elmeza.booster.pro.ui.view;

import android.os.Handler;
import android.os.Looper;

/**
 * While running, polls the analyzer a few times a second on the main looper and lights the LEDs
 * by the waveform's peak. SpectrumAnalyzer clears running when captures fail.
 */
public class SpectrumController implements Runnable {
    private static final long TICK_MS = 100;

    public boolean running;
    private final SpectrumAnalyzer analyzer;
    private final LedView[] leds;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SpectrumController(SpectrumAnalyzer analyzer, LedView... leds) {
        this.analyzer = analyzer;
        this.leds = leds;
    }

    public void start() {
        analyzer.enableVisualizer();
        running = true;
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        analyzer.pollVisualizer();
        // Waveform bytes are unsigned with 128 as silence; a full swing of 128 lights all 16 LEDs.
        int peak = 0;
        for (byte b : analyzer.captureBuffer) {
            peak = Math.max(peak, Math.abs((b & 0xff) - 128));
        }
        for (LedView led : leds) {
            led.litCount = peak * 17 / 128;
            led.invalidate();
        }
        if (running) {
            handler.postDelayed(this, TICK_MS);
        }
    }
}
