/*
 * Holds the delete button, the empty-state layout and the image list of the second image-list
 * screen. The emptyLayout parameter is stored as llEmpty, the others under their own names, and
 * zero observable fields are declared to the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityImageList2Binding extends ViewDataBinding {
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final RecyclerView imageList;

  public ActivityImageList2Binding(Object _bindingComponent, View _root,
      TextView deleteButton, ConstraintLayout emptyLayout, RecyclerView imageList) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.llEmpty = emptyLayout;
    this.imageList = imageList;
  }
}
