/*
 * Gives a video cleaning screen typed access to its views through public final fields. Each field
 * is assigned once in the constructor, after the binding component and root go to ViewDataBinding
 * with no observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unused")
public abstract class ActivityMainVideoClearBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout sizeViewLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView clearSizeText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two arguments are renamed on the way in: bgImage is stored as ivIcon and clearUnitText as
   * tvTitle, while the rest keep their names.
   */
  public ActivityMainVideoClearBinding(Object _bindingComponent, View _root,
      FrameLayout rootFrame, FrameLayout sizeViewLayout,
      LottieAnimationView animationView, ImageView bgImage, RecyclerView recyclerView,
      TextView titleText, TextView clearSizeText, TextView clearUnitText) {
    super(_bindingComponent, _root, 0);
    this.rootFrame = rootFrame;
    this.sizeViewLayout = sizeViewLayout;
    this.animationView = animationView;
    this.ivIcon = bgImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.clearSizeText = clearSizeText;
    // tvTitle therefore holds the view passed as the unit text, not titleText.
    this.tvTitle = clearUnitText;
  }
}
