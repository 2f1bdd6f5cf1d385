/*
 * Checks SoundBoosterApp's startup and its interstitial flow under Robolectric. Startup is tested
 * by calling onCreate again on the running application. The ad tests work through the static
 * interstitialAd and pendingCallback fields, which clearAd nulls after each test so that one
 * test's ad or callback cannot reach the next. The calls counter records how often a listener or
 * callback ran.
 */
package com.elmeza.booster.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elmeza.booster.pro.ui.view.AdLoadListener;
import com.elmeza.booster.pro.ui.view.AdManager;
import com.elmeza.booster.pro.ui.view.AdUnit;
import com.elmeza.booster.pro.ui.view.AdUnits;
import com.elmeza.booster.pro.ui.view.Prefs;
import com.elmeza.booster.pro.ui.view.Tracker;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundBoosterAppTest {
    /**
     * Robolectric has already created the application, so the tests reuse it rather than construct
     * one.
     */
    private final SoundBoosterApp app = (SoundBoosterApp) RuntimeEnvironment.getApplication();
    private int calls;

    @After
    public void clearAd() {
        SoundBoosterApp.interstitialAd = null;
        SoundBoosterApp.pendingCallback = null;
    }

    @Test
    public void startResetsTheThreeFlagsAndSetsUpTheTracker() {
        // Each flag is set true, and onCreate must put it back to false.
        for (String flag : new String[] {"head_set_mode_warning_appeared", "not_head_set_mode_warning_appeared", "eq_enable"}) {
            Prefs.putBoolean(app, flag, true);
            app.onCreate();
            assertFalse(flag, Prefs.getBoolean(app, flag, true));
        }
        assertEquals("000000000000000002db", Tracker.appKey);
        assertEquals("v", Tracker.channel);
    }

    @Test
    public void adManagerTellsTheListenerThatTheStandInServedNoAd() {
        // The failure arrives synchronously, for the unit that was passed in: calls is already 1
        // when init returns.
        AdManager.init(app, AdUnits.adUnitShort, new AdLoadListener() {
            @Override
            public void onLoadFailed(AdUnit adUnit, int code, String message) {
                assertSame(AdUnits.adUnitShort, adUnit);
                calls++;
            }
        });
        assertEquals(1, calls);
    }

    @Test
    public void withNoAdTheCallbackRunsAtOnce() {
        // With interstitialAd null, the callback runs at once and nothing is kept.
        SoundBoosterApp.showInterstitial(() -> calls++);
        assertEquals(1, calls);
        assertNull(SoundBoosterApp.pendingCallback);
    }

    @Test
    public void aLoadedAdIsShownAndTheCallbackKept() {
        // load marks the ad as loaded; showInterstitial then shows it, which clears isLoaded, and
        // parks the callback in pendingCallback instead of running it.
        InterstitialAd ad = new InterstitialAd(app, "unit");
        ad.load();
        SoundBoosterApp.interstitialAd = ad;
        SoundBoosterApp.AdCallback callback = () -> calls++;
        SoundBoosterApp.showInterstitial(callback);
        assertFalse("shown ads are used up", ad.isLoaded());
        assertSame(callback, SoundBoosterApp.pendingCallback);
        assertEquals(0, calls);
    }
}
