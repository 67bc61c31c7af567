/*
 * Abstract ViewDataBinding for one layout that exposes three views as final fields: an ImageView,
 * a LottieAnimationView and a ShapeTextView. A subclass fills each field once through the
 * constructor, with 0 observable fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityBatteryCoollingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ShapeTextView tvTip;

  public ActivityBatteryCoollingBinding(Object _bindingComponent, View _root,
      ImageView ivBack, LottieAnimationView lottie, ShapeTextView tvTip) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.lottie = lottie;
    this.tvTip = tvTip;
  }
}
