package com.elmeza.booster.pro.ui.view;

/**
 * One ad placement: its name, a tag and the unit id that the ads SDK is asked for.
 */
public class AdUnit {
    public String name;
    public String tag;
    public String unitId;
}
