/*
 * Abstract binding base that keeps five views as public final fields, each set once in the
 * constructor. It passes 0 local fields to the base class, so nothing is observed.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds five views. Subclasses pass them in constructor order: top frame, bottom layout, ad
 * container, success count, title.
 */
public abstract class ActivitySmsClearResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout resultAd;

  @NonNull
  public final LinearLayoutCompat llFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final FrameLayout butTitleBack;

  public ActivitySmsClearResultBinding(Object _bindingComponent, View _root,
      FrameLayout topFrame, LinearLayoutCompat bottomLayout, FrameLayout adContainer,
      TextView tvSuccessCount, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    // The field names do not follow the parameters: butTitleBack takes the top frame and resultAd
    // takes the ad container. The argument position, not the field name, decides which view lands
    // in which field.
    this.butTitleBack = topFrame;
    this.llFinish = bottomLayout;
    this.resultAd = adContainer;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTitle = tvTitle;
  }
}
