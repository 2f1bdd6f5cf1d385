package com.elmeza.booster.pro.ui.view;

/**
 * Keeps the remote-config source the app names at start. No Firebase service is reached.
 */
public final class FirebaseHelper {
    public static String source;

    public static void initWithSource(String configSource) {
        source = configSource;
        Logger.debug("config source: " + configSource);
    }
}
