/*
 * Abstract binding exposing a ShapeTextView, an ImageView, a RecyclerView and two TextViews. All
 * five are final and set once in the constructor, with 0 observable fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityClearApkPackageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApkClearSize;

  @NonNull
  public final TextView tvApkCount;

  /**
   * tvApkClearSize comes before tvApkCount; both are TextViews, so swapped arguments still
   * compile.
   */
  public ActivityClearApkPackageBinding(Object _bindingComponent, View _root,
      ShapeTextView btnDelete, ImageView ivSelect, RecyclerView recyclerView,
      TextView tvApkClearSize, TextView tvApkCount) {
    super(_bindingComponent, _root, 0);
    this.btnDelete = btnDelete;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.tvApkClearSize = tvApkClearSize;
    this.tvApkCount = tvApkCount;
  }
}
