package com.elmeza.booster.pro.ui.view;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Asks the ads SDK for a unit's ad and tells the listener what came of it.
 */
public final class AdManager {
    /** The SDK's code for a request that got no ad. */
    private static final int ERROR_NO_FILL = 3;

    public static void init(Context context, AdUnit adUnit, AdLoadListener listener) {
        InterstitialAd ad = new InterstitialAd(context, adUnit.unitId);
        if (ad.isLoaded()) {
            listener.onLoadSuccess(adUnit);
        } else {
            listener.onLoadFailed(adUnit, ERROR_NO_FILL, "no ad");
        }
    }
}
