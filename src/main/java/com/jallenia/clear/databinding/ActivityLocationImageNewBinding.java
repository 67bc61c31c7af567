/*
 * Holds nine views of one layout as public final fields; eight come from constructor arguments and
 * one is looked up under the root view.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityLocationImageNewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnClear;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout headTitle;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Arguments land under other names: ivClose in btnCancel, tvTitle in btnAll, llSelect in ivMore,
   * rcvImage in mRecyclerView and llContent in headTitle.
   */
  public ActivityLocationImageNewBinding(Object _bindingComponent, View _root,
      ShapeButton btnClear, ShapeButton btnDelete, ImageView ivClose,
      TextView tvTitle, LinearLayout llEmpty, LinearLayout llSelect, RecyclerView rcvImage,
      ConstraintLayout llContent) {
    super(_bindingComponent, _root, 0);
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnCancel = ivClose;
    this.btnAll = tvTitle;
    this.llEmpty = llEmpty;
    this.ivMore = llSelect;
    this.mRecyclerView = rcvImage;
    this.headTitle = llContent;
    // Looked up by id rather than taken from the llSelect argument; findViewById returns null when
    // no view under the root has that id.
    this.llSelect = _root.findViewById(com.csxx.cleanmaster.R.id.ll_select);
  }
}
