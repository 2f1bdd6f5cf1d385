package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point. No ad network is reached, so there is nothing
 * to start.
 */
public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
