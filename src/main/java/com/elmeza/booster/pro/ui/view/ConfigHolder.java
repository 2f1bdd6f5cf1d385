package com.elmeza.booster.pro.ui.view;

import android.content.Context;

/**
 * The report settings that the tracker is set up with. build is static, as the app calls it
 * without a Builder instance.
 */
public class ConfigHolder {
    public Context context;

    public static class Builder {
        public static ConfigHolder build() {
            return new ConfigHolder();
        }
    }
}
