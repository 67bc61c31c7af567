/*
 * Abstract holder of six views of a list layout, kept as public final fields that subclasses fill
 * once through the constructor; the zero passed to the parent means no observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmsCommonListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnClear;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rcvSms;

  /**
   * Holds a binding for an included layout rather than a view, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding titleBar;

  @NonNull
  public final TextView tvStartClear;

  public ActivitySmsCommonListBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat btnClear, ImageView ivSelectAll, LinearLayout contentLayout,
      RecyclerView rcvSms, IncludeTitleBarWhiteBinding titleBar, TextView tvStartClear) {
    super(_bindingComponent, _root, 0);
    this.btnClear = btnClear;
    this.ivSelectAll = ivSelectAll;
    this.contentLayout = contentLayout;
    this.rcvSms = rcvSms;
    this.titleBar = titleBar;
    this.tvStartClear = tvStartClear;
  }
}
