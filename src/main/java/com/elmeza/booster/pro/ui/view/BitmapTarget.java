package com.elmeza.booster.pro.ui.view;

/**
 * Receives the bitmap that ImageLoader made.
 */
public interface BitmapTarget {
    void onResourceReady(Object resource);
}
