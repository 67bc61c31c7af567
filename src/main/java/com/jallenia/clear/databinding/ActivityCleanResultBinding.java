/*
 * Abstract binding exposing a FrameLayout, an ImageView, a Button and two TextViews. All five are
 * final and set once through the constructor, with 0 observable fields passed to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCleanResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cleanAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button stvComplete;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two trailing TextViews share a type, so swapping tvResultTips and tvTitle would still
   * compile.
   */
  public ActivityCleanResultBinding(Object _bindingComponent, View _root,
      FrameLayout cleanAdContainer, ImageView ivBack, Button stvComplete, TextView tvResultTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.cleanAdContainer = cleanAdContainer;
    this.ivBack = ivBack;
    this.stvComplete = stvComplete;
    this.tvResultTips = tvResultTips;
    this.tvTitle = tvTitle;
  }
}
