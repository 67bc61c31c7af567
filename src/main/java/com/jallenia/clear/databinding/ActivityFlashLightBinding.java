/*
 * Exposes four image views of the flashlight screen as final public fields. The parameters
 * backImage, flashImage, lampImage and switchImage are stored in ivBack, ivLight, ivLightLeftBg
 * and ivFlashLightSwitch, in that order.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFlashLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLightLeftBg;

  @NonNull
  public final ImageView ivFlashLightSwitch;

  public ActivityFlashLightBinding(Object _bindingComponent, View _root,
      ImageView backImage, ImageView flashImage, ImageView lampImage, ImageView switchImage) {
    super(_bindingComponent, _root, 0);
    this.ivBack = backImage;
    this.ivLight = flashImage;
    this.ivLightLeftBg = lampImage;
    this.ivFlashLightSwitch = switchImage;
  }
}
