/*
 * Chained builder that keeps one drawable and hands its bitmap to the target synchronously; with
 * ignores its view. into requires load to have received a BitmapDrawable, or the cast throws.
 */
package com.elmeza.booster.pro.ui.view;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hands a bitmap drawable's bitmap to a target: with(view).asBitmap().load(drawable).into(target).
 */
public final class ImageLoader {
    private Drawable drawable;

    public static ImageLoader with(View view) {
        return new ImageLoader();
    }

    public ImageLoader asBitmap() {
        return this;
    }

    public ImageLoader load(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void into(BitmapTarget target) {
        target.onResourceReady(((BitmapDrawable) drawable).getBitmap());
    }
}
