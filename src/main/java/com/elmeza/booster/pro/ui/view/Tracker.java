package com.elmeza.booster.pro.ui.view;

import android.content.Context;

/**
 * The usage tracker's settings: app key, channel, flavor and report type. It only keeps them; no
 * analytics server is reached.
 */
public final class Tracker {
    public static String appKey;
    public static String channel;
    public static String flavor;
    public static int type;

    public static void init(Context trackerContext, String key) {
        appKey = key;
    }

    public static void setChannel(String trackerChannel) {
        channel = trackerChannel;
    }

    public static void setType(Context trackerContext, int reportType) {
        type = reportType;
    }
}
