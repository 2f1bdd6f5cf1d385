package com.elmeza.booster.pro.ui.view;

import android.widget.Toast;

/**
 * One shared toast, so that a repeated message replaces the shown one instead of queueing.
 */
public final class ToastHolder {
    public static Toast toast;
}
