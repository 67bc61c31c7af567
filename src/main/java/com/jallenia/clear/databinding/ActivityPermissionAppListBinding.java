/*
 * Abstract data-binding base for the permission app list screen. It holds a back ImageView, a
 * RecyclerView, and title and tips TextViews that a subclass passes in. No fields are observed, so
 * the base gets a count of 0.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPermissionAppListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvPermission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTips;

  public ActivityPermissionAppListBinding(Object _bindingComponent, View _root,
      ImageView ivBack, RecyclerView rcvPermission, TextView tvTitle,
      TextView tvTips) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.rcvPermission = rcvPermission;
    this.tvTitle = tvTitle;
    this.tvTips = tvTips;
  }
}
