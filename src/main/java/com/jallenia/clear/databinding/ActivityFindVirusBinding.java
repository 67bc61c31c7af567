/*
 * Holds typed references to the find-virus screen's shape layout and progress bar, which a
 * subclass fills in through the constructor. Passing 0 to the base class declares no observable
 * local fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class ActivityFindVirusBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityFindVirusBinding(Object _bindingComponent, View _root,
      ShapeConstraintLayout shapeLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.shapeLayout = shapeLayout;
    this.progressBar = progressBar;
  }
}
