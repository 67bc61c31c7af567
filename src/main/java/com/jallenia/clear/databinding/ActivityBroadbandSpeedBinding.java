/*
 * Abstract binding exposing nine views: a FrameLayout, a LottieAnimationView, five ImageViews and
 * two TextViews. All are final and assigned once by the constructor, which passes 0 observable
 * fields to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityBroadbandSpeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView mustBackIv;

  @NonNull
  public final ImageView mustItem1ResultIv;

  @NonNull
  public final ImageView mustItem2ResultIv;

  @NonNull
  public final ImageView mustItem3ResultIv;

  @NonNull
  public final TextView showSpeedTxt;

  @NonNull
  public final TextView currentProgressTxt;

  @NonNull
  public final ImageView rIv;

  /**
   * Arguments must come in this order. The ImageViews and the TextViews share types, so a swap
   * still compiles but binds the wrong view.
   */
  public ActivityBroadbandSpeedBinding(Object _bindingComponent, View _root,
      FrameLayout flAd, LottieAnimationView lottieView, ImageView mustBackIv,
      ImageView mustItem1ResultIv, ImageView mustItem2ResultIv, ImageView mustItem3ResultIv, TextView showSpeedTxt, TextView currentProgressTxt, ImageView rIv) {
    super(_bindingComponent, _root, 0);
    this.flAd = flAd;
    this.lottieView = lottieView;
    this.mustBackIv = mustBackIv;
    this.mustItem1ResultIv = mustItem1ResultIv;
    this.mustItem2ResultIv = mustItem2ResultIv;
    this.mustItem3ResultIv = mustItem3ResultIv;
    this.showSpeedTxt = showSpeedTxt;
    this.currentProgressTxt = currentProgressTxt;
    this.rIv = rIv;
  }
}
