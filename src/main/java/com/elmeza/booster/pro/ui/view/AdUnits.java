/*
 * Provides five shared AdUnit instances as constants. Each is built once in its own static
 * initializer that assigns name, tag and unitId, and the blocks run in source order the first time
 * the class is initialized.
 */
package com.elmeza.booster.pro.ui.view;

public final class AdUnits {

    /**
     * Final fixes only the references. The objects' fields are assigned after construction, so
     * other code holding these constants can still change them.
     */
    public static final AdUnit adUnitPrimary, adUnitSecondary, adUnitShort;
    static {
        adUnitPrimary = new AdUnit();
        adUnitPrimary.name = "";
        adUnitPrimary.tag = "";
        adUnitPrimary.unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        adUnitSecondary = new AdUnit();
        adUnitSecondary.name = "";
        adUnitSecondary.tag = "";
        adUnitSecondary.unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        adUnitShort = new AdUnit();
        adUnitShort.name = "";
        adUnitShort.tag = "";
        adUnitShort.unitId = "ca";
    }

    public static final AdUnit adUnitTertiary;
    static {
        adUnitTertiary = new AdUnit();
        adUnitTertiary.name = "";
        adUnitTertiary.tag = "";
        adUnitTertiary.unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    }

    public static final AdUnit adUnitQuaternary;
    static {
        adUnitQuaternary = new AdUnit();
        adUnitQuaternary.name = "";
        adUnitQuaternary.tag = "";
        adUnitQuaternary.unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    }



}
