/*
 * Abstract binding exposing a FrameLayout and a RecyclerView. Unlike its sibling bindings, its
 * constructor takes the root first and the binding component last.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBatteryRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityBatteryRankBinding(View _root, FrameLayout flAd, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.flAd = flAd;
    this.recyclerView = recyclerView;
  }
}
