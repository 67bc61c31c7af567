/*
 * Abstract holder of seven views of a list layout, set once in the constructor as public final
 * fields; the zero given to the parent means no observed fields.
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

public abstract class ActivitySmsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnClear;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * llEmpty and contentLayout share a type, so their order in the constructor alone decides which
   * view lands in which field.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rcvSms;

  /**
   * A binding for an included layout, not a view; its children are reached through it.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding titleBar;

  @NonNull
  public final TextView tvStartClear;

  public ActivitySmsListBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat btnClear, ImageView ivSelectAll, LinearLayout llEmpty,
      LinearLayout contentLayout, RecyclerView rcvSms, IncludeTitleBarWhiteBinding titleBar,
      TextView tvStartClear) {
    super(_bindingComponent, _root, 0);
    this.btnClear = btnClear;
    this.ivSelectAll = ivSelectAll;
    this.llEmpty = llEmpty;
    this.contentLayout = contentLayout;
    this.rcvSms = rcvSms;
    this.titleBar = titleBar;
    this.tvStartClear = tvStartClear;
  }
}
