package com.elmeza.booster.pro;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The host's part: Robolectric's Visualizer shadow has no getCaptureSizeRange, a native device
 * call; this gives the range that devices report.
 */
@Implements(Visualizer.class)
public class ShadowVisualizerRange extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[] {128, 1024};
    }
}
