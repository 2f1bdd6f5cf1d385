/*
 * Connects an EqModeAdapter.EditViewHolder to its row layout. The constructor looks up each child
 * view by id in source and stores it in the matching holder field, and unbind sets every field
 * back to null. The relative layout is fetched with findOptional and may stay null, which is why
 * the adapter checks mRlContent before using it.
 */
package com.elmeza.booster.pro.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.view.ViewFinder;

public class EqModeAdapter$EditViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private EqModeAdapter.EditViewHolder target;

  @UiThread
  public EqModeAdapter$EditViewHolder_ViewBinding(EqModeAdapter.EditViewHolder target,
      View source) {
    this.target = target;

    target.mIvSeleter = ViewFinder.find(source, R.id.iv_seleter, "field 'mIvSeleter'", ImageView.class);
    target.mTvContent = ViewFinder.find(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvEdit = ViewFinder.find(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = ViewFinder.find(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvConfirm = ViewFinder.find(source, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
    target.mEtContent = ViewFinder.find(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRlContent = ViewFinder.findOptional(source, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqModeAdapter.EditViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, since the holder fields were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSeleter = null;
    target.mTvContent = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mIvConfirm = null;
    target.mEtContent = null;
    target.mRlContent = null;
  }
}
