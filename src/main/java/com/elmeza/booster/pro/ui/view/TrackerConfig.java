package com.elmeza.booster.pro.ui.view;

import android.content.Context;

/**
 * What the tracker is set up with: app key, channel, flavor and an optional report type.
 */
public class TrackerConfig {

    public static class Option {
        public int type;
    }

    public static class Builder {
        public Context context;
        public String appKey;
        public String channel;
        public String flavor;
        public Option option;

        public Builder(Context context, String appKey, String channel) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
        }
    }
}
