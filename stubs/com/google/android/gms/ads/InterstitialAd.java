package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial. It serves no ad: isLoaded stays false unless a test
 * calls load() itself. Showing a loaded ad uses it up, as the real one does.
 */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String adUnitId) {
    }

    /** For tests only: makes this ad count as loaded. */
    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
