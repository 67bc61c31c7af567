/*
 * Holds three ImageViews and a TextView as public final fields, each assigned from the argument of
 * the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLuckyWheelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final ImageView btnWheelPoint;

  @NonNull
  public final TextView tvTip;

  public ActivityLuckyWheelBinding(Object _bindingComponent, View _root,
      ImageView ivBack, ImageView ivWheel, ImageView btnWheelPoint, TextView tvTip) {
    // Passes a local observable field count of 0, so changes to bound data are never watched.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivWheel = ivWheel;
    this.btnWheelPoint = btnWheelPoint;
    this.tvTip = tvTip;
  }
}
