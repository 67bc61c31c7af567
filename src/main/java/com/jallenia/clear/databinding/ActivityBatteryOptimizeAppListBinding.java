package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the back row and the two lists of the app list screen. All three are final and assigned
 * only in this constructor.
 */
public abstract class ActivityBatteryOptimizeAppListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RecyclerView rcvClose;

  @NonNull
  public final RecyclerView rcvOpen;

  public ActivityBatteryOptimizeAppListBinding(Object _bindingComponent, View _root,
      LinearLayout ivBack, RecyclerView rcvClose,
      RecyclerView rcvOpen) {
    // Zero observed local fields, so onFieldChange never receives a field.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.rcvClose = rcvClose;
    this.rcvOpen = rcvOpen;
  }
}
