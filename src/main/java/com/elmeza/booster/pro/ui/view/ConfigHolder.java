package com.elmeza.booster.pro.ui.view;

import android.content.Context;

/**
 * The report settings that the tracker is set up with.
 */
public class ConfigHolder {
    public Context context;

    public static class Builder {
        public ConfigHolder build() {
            return new ConfigHolder();
        }
    }
}
