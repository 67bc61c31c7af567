/*
 * Abstract data-binding base for the permission guide layout. It stores a delete ImageView, a
 * Lottie animation view and a title TextView from a subclass, and passes the base 0 because no
 * fields are observed.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView tvTitle;

  public ActivityPermissionGuideBinding(Object _bindingComponent, View _root,
      ImageView ivDelete, LottieAnimationView lottieGuide, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.ivDelete = ivDelete;
    this.lottieGuide = lottieGuide;
    this.tvTitle = tvTitle;
  }
}
