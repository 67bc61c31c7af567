/*
 * Abstract binding base that stores five views as public final fields, each set once from the
 * constructor, with no observable local fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScreenLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLightSwitch;

  @NonNull
  public final TextView tvLightOff;

  @NonNull
  public final ImageView screenLightOffImage;

  @NonNull
  public final ImageView screenLightOnImage;

  /**
   * The parameter order differs from the field order. Callers pass back, switch, off image and on
   * image, then the text view last.
   */
  public ActivityScreenLightBinding(Object _bindingComponent, View _root,
      ImageView backImage, ImageView lightSwitchImage, ImageView screenLightOffImage,
      ImageView screenLightOnImage, TextView lightOffText) {
    super(_bindingComponent, _root, 0);
    this.ivBack = backImage;
    this.ivLightSwitch = lightSwitchImage;
    this.screenLightOffImage = screenLightOffImage;
    this.screenLightOnImage = screenLightOnImage;
    this.tvLightOff = lightOffText;
  }
}
