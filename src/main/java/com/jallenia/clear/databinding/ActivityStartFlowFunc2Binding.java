/*
 * Abstract holder of one image view and two Lottie animation views as public final fields, set
 * once by the constructor; the zero given to the parent means no observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityStartFlowFunc2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieOk;

  public ActivityStartFlowFunc2Binding(Object _bindingComponent, View _root,
      ImageView ivBack, LottieAnimationView lottieAnimation,
      LottieAnimationView lottieOk) {
    // lottieAnimation and lottieOk share a type, so argument order alone decides which view each
    // one gets.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.lottieAnimation = lottieAnimation;
    this.lottieOk = lottieOk;
  }
}
