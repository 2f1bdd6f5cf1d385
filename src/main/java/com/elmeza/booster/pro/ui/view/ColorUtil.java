package com.elmeza.booster.pro.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ColorUtil {

    /**
     * Tints the drawable and makes it the view's background. A null drawable is left alone.
     */
    public static void applyTint(View view, ColorStateList tint, Context context, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        Drawable tinted = drawable.mutate();
        tinted.setTintList(tint);
        view.setBackground(tinted);
    }
}
