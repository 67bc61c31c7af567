/*
 * Keeps a ConstraintLayout and an ImageView as public final fields, each set once in the
 * constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final ImageView ivBack;

  public ActivityLocationPrivacyBinding(Object _bindingComponent, View _root,
      ConstraintLayout rlTop, ImageView ivBack) {
    // Zero local observable fields: no data change is watched.
    super(_bindingComponent, _root, 0);
    this.rlTop = rlTop;
    this.ivBack = ivBack;
  }
}
