package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class DialogRewardVideoTipBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Both views are kept as given; rootLayout is the view getRoot returns.
   */
  public DialogRewardVideoTipBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
