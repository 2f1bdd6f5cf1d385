package com.elmeza.booster.pro.ui.view;

import android.app.Activity;
import android.content.res.Configuration;

public final class DeviceUtils {

    /**
     * A tablet is a screen of the large size class or over.
     */
    public static boolean isTablet(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
