/*
 * Gives a success screen typed access to its views through public final fields. Each field is
 * assigned once in the constructor, after ViewDataBinding receives the binding component and root
 * with no observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

@SuppressWarnings("unused")
public abstract class ActivityMfSucceed2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final TextView titleText;

  /**
   * adContainer is stored as flAd, backImage as ivBack and buttonText as tvBtn, while the other
   * arguments keep their names.
   */
  public ActivityMfSucceed2Binding(Object _bindingComponent, View _root,
      ConstraintLayout infoLayout, FrameLayout adContainer, ImageView backImage,
      ConstraintLayout topLayout, ShapeTextView buttonText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.infoLayout = infoLayout;
    this.flAd = adContainer;
    this.ivBack = backImage;
    this.topLayout = topLayout;
    this.tvBtn = buttonText;
    this.titleText = titleText;
  }
}
