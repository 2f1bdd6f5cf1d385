/*
 * Sets up the app process: it installs MultiDex, selects the Firebase configuration source, starts
 * the Mobile Ads SDK, registers two ad units with AdManager, resets three preference flags and
 * configures Tracker from a TrackerConfig builder. It also keeps a static interstitial slot and a
 * pending callback, so any screen can call showInterstitial and continue its flow whether or not
 * an ad is ready.
 */
package com.elmeza.booster.pro;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.elmeza.booster.pro.ui.view.AdUnits;
import com.elmeza.booster.pro.ui.view.AdUnit;
import com.elmeza.booster.pro.ui.view.AdManager;
import com.elmeza.booster.pro.ui.view.AdLoadListener;
import com.elmeza.booster.pro.ui.view.BaseApplication;
import com.elmeza.booster.pro.ui.view.ConfigHolder;
import com.elmeza.booster.pro.ui.view.FirebaseHelper;
import com.elmeza.booster.pro.ui.view.Logger;
import com.elmeza.booster.pro.ui.view.Prefs;
import com.elmeza.booster.pro.ui.view.Tracker;
import com.elmeza.booster.pro.ui.view.TrackerConfig;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SoundBoosterApp extends BaseApplication {

    /**
     * Continuation passed to showInterstitial; it runs at once when no ad is loaded, and is
     * otherwise kept in pendingCallback.
     */
    public interface AdCallback {
        void onComplete();
    }

    public static InterstitialAd interstitialAd;
    public static AdCallback pendingCallback;

    public static void showInterstitial(AdCallback callback) {
        // The ad is shown only when one exists and has finished loading; in every other case,
        // including a null interstitialAd, the callback runs synchronously so the caller's flow
        // continues at once.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Stored before show() rather than invoked here; a second call made before it is
            // consumed overwrites it.
            pendingCallback = callback;
            interstitialAd.show();
        } else {
            callback.onComplete();
        }
    }

    private void initGoogleMobileAdsSdk() {
        String changeAdmob = "ca-app-pub-0000000000000000/0000000000";//admob
        String version = "0000000000";//version
        // The two literals are joined into the single application id string that this initialize
        // overload takes.
        MobileAds.initialize(getApplicationContext(), changeAdmob + version);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must follow super.attachBaseContext because it needs the attached
        // context, and it must run before onCreate so classes in secondary dex files can load.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        BaseApplication.configSource = "firebase_xml";
        FirebaseHelper.initWithSource("firebase_xml");

        initGoogleMobileAdsSdk();

        AdManager.init(this, AdUnits.adUnitPrimary, new AdLoadListener());

        // These flags are forced to false on every process start, so both headset warnings can
        // appear again and eq_enable always starts false.
        Prefs.putBoolean(this, "head_set_mode_warning_appeared", false);
        Prefs.putBoolean(this, "not_head_set_mode_warning_appeared", false);
        Prefs.putBoolean(this, "eq_enable", false);


        TrackerConfig.Builder builder = new TrackerConfig.Builder(getApplicationContext(), "000000000000000002db", "v");
        ConfigHolder reportConfig = new ConfigHolder.Builder().build();
        if (builder.context != null) {
            reportConfig.context = builder.context.getApplicationContext();
        }
        // Tracker is set up only when the builder carries a non-empty app key; channel and type
        // are each applied only if present, and otherwise only a debug line is logged.
        if (!TextUtils.isEmpty(builder.appKey)) {
            Tracker.init(builder.context, builder.appKey);
            if (!TextUtils.isEmpty(builder.channel)) {
                Tracker.setChannel(builder.channel);
            }
            Tracker.flavor = builder.flavor;
            if (reportConfig.context != null) {
                reportConfig.context = reportConfig.context.getApplicationContext();
            }
            if (builder.option != null) {
                Tracker.setType(reportConfig.context, builder.option.type);
            }
        } else {
            Logger.debug("the appkey is null!");
        }
        // The short ad unit is registered with a listener whose callbacks do nothing, so its load
        // results are ignored.
        AdManager.init(this, AdUnits.adUnitShort, new AdLoadListener() {
            public void onLoadSuccess(AdUnit adUnit) {
            }

            public void onLoadFailed(AdUnit adUnit, int code, String message) {
            }
        });
    }

}
