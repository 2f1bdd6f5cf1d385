package com.elmeza.booster.pro.ui.view;

/**
 * Told what came of an ad request. The default only logs; callers override what they need.
 */
public class AdLoadListener {

    public void onLoadSuccess(AdUnit adUnit) {
        Logger.debug("ad loaded: " + adUnit.unitId);
    }

    public void onLoadFailed(AdUnit adUnit, int code, String message) {
        Logger.debug("ad failed: " + adUnit.unitId + " " + code + " " + message);
    }
}
