/*
 * Abstract data-binding base that holds final references to a ConstraintLayout and a RecyclerView.
 * The constructor sets them once, so subclasses and callers read the widgets straight from the
 * fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutAlbumBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    // Passing 0 as the count tells ViewDataBinding that this layout tracks no observable local
    // fields.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }
}
