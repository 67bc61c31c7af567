/*
 * Keeps the glow-stick screen's back image as its only view reference and declares zero observable
 * fields to the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGlowStickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  public ActivityGlowStickBinding(Object _bindingComponent, View _root,
      ImageView backImage) {
    super(_bindingComponent, _root, 0);
    this.ivBack = backImage;
  }
}
