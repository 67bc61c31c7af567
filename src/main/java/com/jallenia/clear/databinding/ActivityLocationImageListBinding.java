/*
 * Stores eight views of one layout in public final fields, each set once when the binding is
 * built.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityLocationImageListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout headTitle;

  /**
   * Most fields take an argument of another name: ivClose goes to btnCancel, ivSelectStatus to
   * btnAll, llSelect to ivMore, rcvImage to mRecyclerView and llContent to headTitle.
   */
  public ActivityLocationImageListBinding(Object _bindingComponent, View _root,
      Button btnClear, ShapeButton btnDelete, ImageView ivClose,
      ImageView ivSelectStatus, LinearLayout llEmpty, LinearLayout llSelect, RecyclerView rcvImage,
      ConstraintLayout llContent) {
    // The 0 means no local observable fields, so nothing here triggers a rebind on a data change.
    super(_bindingComponent, _root, 0);
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnCancel = ivClose;
    this.btnAll = ivSelectStatus;
    this.llEmpty = llEmpty;
    this.ivMore = llSelect;
    this.mRecyclerView = rcvImage;
    this.headTitle = llContent;
  }
}
