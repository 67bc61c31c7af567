/*
 * Gives a cleaning screen typed access to its views through public final fields. Each field is
 * assigned once, after the binding component and root pass to ViewDataBinding with no observed
 * fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;

@SuppressWarnings("unused")
public abstract class ActivityMfQqclearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  /**
   * Holds the view passed as selectAllButton; its type is ShapeTextView, not RippleView.
   */
  @NonNull
  public final ShapeTextView butStartClearRipple;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayoutCompat layoutClearItem;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView unitText;

  /**
   * selectAllButton is stored as butStartClearRipple and clearItemLayout as layoutClearItem, while
   * the other arguments keep their names.
   */
  public ActivityMfQqclearBinding(Object _bindingComponent, View _root,
      ImageView backImage, ShapeTextView selectAllButton, FrameLayout bottomFrame,
      LottieAnimationView animationView, LinearLayoutCompat clearItemLayout, TextView sizeText,
      TextView unitText) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.butStartClearRipple = selectAllButton;
    this.bottomFrame = bottomFrame;
    this.animationView = animationView;
    this.layoutClearItem = clearItemLayout;
    this.sizeText = sizeText;
    this.unitText = unitText;
  }
}
