/*
 * Binds the single text view of an EqModeAdapter.ShowerViewHolder from its row layout on
 * construction and clears it on unbind; calling unbind twice throws IllegalStateException because
 * target is nulled on the first call.
 */
package com.elmeza.booster.pro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.view.ViewFinder;

public class EqModeAdapter$ShowerViewHolder_ViewBinding implements Unbinder {
  private EqModeAdapter.ShowerViewHolder target;

  @UiThread
  public EqModeAdapter$ShowerViewHolder_ViewBinding(EqModeAdapter.ShowerViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = ViewFinder.find(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqModeAdapter.ShowerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
