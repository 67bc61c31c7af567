/*
 * Abstract data-binding base for the permission list screen. It holds a finish Button, a back
 * ImageView, the permission RecyclerView and a size TextView given by a subclass, with a local
 * field count of 0 because nothing is observed.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPermissionListBinding extends ViewDataBinding {

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvPermission;

  @NonNull
  public final TextView tvSize;

  public ActivityPermissionListBinding(Object _bindingComponent, View _root,
      Button btnFinish, ImageView ivBack, RecyclerView rcvPermission,
      TextView tvSize) {
    super(_bindingComponent, _root, 0);
    this.btnFinish = btnFinish;
    this.ivBack = ivBack;
    this.rcvPermission = rcvPermission;
    this.tvSize = tvSize;
  }
}
