/*
 * Keeps two ImageViews and a LottieAnimationView as public final fields, each set once by the
 * constructor from the argument of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLightSwitch;

  @NonNull
  public final LottieAnimationView lvFlashLight;

  public ActivityLightBinding(Object _bindingComponent, View _root,
      ImageView ivBack, ImageView ivFlashLightSwitch, LottieAnimationView lvFlashLight) {
    // A local field count of 0 means no observable data is tracked.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivFlashLightSwitch = ivFlashLightSwitch;
    this.lvFlashLight = lvFlashLight;
  }
}
