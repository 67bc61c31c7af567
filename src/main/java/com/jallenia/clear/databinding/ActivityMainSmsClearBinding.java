/*
 * Gives an SMS cleaning screen typed access to its views through public final fields. The
 * constructor passes the binding component and root to ViewDataBinding with zero observed fields,
 * then assigns each view once.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;

@SuppressWarnings("unused")
public abstract class ActivityMainSmsClearBinding extends ViewDataBinding {
  @NonNull
  public final RippleView butStartClearRipple;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final FrameLayout sizeViewLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields take their arguments by position: flContainer becomes ivBack, clearSizeText becomes
   * tvCount, clearUnitText becomes tvClear and startClearText becomes tvTitle, while the ripple is
   * stored as butStartClearRipple.
   */
  public ActivityMainSmsClearBinding(Object _bindingComponent, View _root,
      RippleView startClearRipple, FrameLayout flContainer, FrameLayout sizeViewLayout,
      LottieAnimationView animationView, RecyclerView recyclerView, TextView clearSizeText,
      TextView clearUnitText, TextView startClearText) {
    super(_bindingComponent, _root, 0);
    this.butStartClearRipple = startClearRipple;
    this.ivBack = flContainer;
    this.sizeViewLayout = sizeViewLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.tvCount = clearSizeText;
    this.tvClear = clearUnitText;
    this.tvTitle = startClearText;
  }
}
