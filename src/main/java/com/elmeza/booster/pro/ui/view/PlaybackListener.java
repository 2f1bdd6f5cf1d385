/*
 * Declares callbacks for a playback lifecycle: resume, start, stop and pause.
 */
package com.elmeza.booster.pro.ui.view;

public interface PlaybackListener {
    void onResume();
    void onStart();
    void onStop();
    void onPause();
}
