/*
 * Abstract binding exposing a Button, two ImageViews and a RecyclerView. Each is final and set
 * only in the constructor, which passes 0 to ViewDataBinding as the observable field count.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBigFileClearBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView ivAllSelected;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvFile;

  public ActivityBigFileClearBinding(Object _bindingComponent, View _root,
      Button btnClear, ImageView ivAllSelected, ImageView ivBack, RecyclerView rcvFile) {
    super(_bindingComponent, _root, 0);
    this.btnClear = btnClear;
    this.ivAllSelected = ivAllSelected;
    this.ivBack = ivBack;
    this.rcvFile = rcvFile;
  }
}
