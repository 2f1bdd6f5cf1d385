package com.elmeza.booster.pro.ui.view;

import android.app.Application;

/**
 * The application base: it keeps the name of the remote-config source that the app starts with.
 */
public class BaseApplication extends Application {
    public static String configSource;
}
