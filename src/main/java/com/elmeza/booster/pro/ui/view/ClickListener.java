package com.elmeza.booster.pro.ui.view;

import android.view.View;

/**
 * A click listener that hands each click to doClick.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        doClick(view);
    }

    public abstract void doClick(View view);
}
