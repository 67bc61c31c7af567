/*
 * Abstract data-binding base for the power cooling animation screen. It keeps a Lottie view, an
 * app list RecyclerView and two TextViews from a subclass, with 0 observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityPowerCoolingAnimationBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView ivPowerGood;

  @NonNull
  public final RecyclerView rcvAppList;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTemp;

  public ActivityPowerCoolingAnimationBinding(Object _bindingComponent, View _root,
      LottieAnimationView ivPowerGood, RecyclerView rcvAppList,
      TextView tvLength, TextView tvSize) {
    super(_bindingComponent, _root, 0);
    this.ivPowerGood = ivPowerGood;
    this.rcvAppList = rcvAppList;
    this.tvLength = tvLength;
    // The fourth argument, named tvSize, is the one stored in tvTemp.
    this.tvTemp = tvSize;
  }
}
