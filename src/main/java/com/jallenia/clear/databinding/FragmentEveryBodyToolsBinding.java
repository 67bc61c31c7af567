/*
 * Declares the abstract binding base for a layout with nine ShapeTextView buttons, an ad container
 * and a top bar view, and keeps each one as a final public field. A subclass finds the views and
 * passes them to the constructor. The constructor forwards the binding component and root to
 * ViewDataBinding with zero observable local fields, then stores the views.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentEveryBodyToolsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnEverBody1;

  @NonNull
  public final ShapeTextView btnEverBody2;

  @NonNull
  public final ShapeTextView btnEverBody3;

  @NonNull
  public final ShapeTextView btnEverBody4;

  @NonNull
  public final ShapeTextView btnEverBody5;

  @NonNull
  public final ShapeTextView btnEverBody6;

  @NonNull
  public final ShapeTextView btnEverBody7;

  @NonNull
  public final ShapeTextView btnEverBody8;

  @NonNull
  public final ShapeTextView btnEverBody9;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final View titleBar;

  /**
   * Arguments are stored as given, except that the last parameter, stateTop, becomes the titleBar
   * field. Code reaches that view only under the field name, and a subclass must pass the views in
   * exactly this order.
   */
  public FragmentEveryBodyToolsBinding(Object _bindingComponent, View _root,
      ShapeTextView btnEverBody1, ShapeTextView btnEverBody2, ShapeTextView btnEverBody3,
      ShapeTextView btnEverBody4, ShapeTextView btnEverBody5, ShapeTextView btnEverBody6,
      ShapeTextView btnEverBody7, ShapeTextView btnEverBody8, ShapeTextView btnEverBody9,
      FrameLayout flAd, View stateTop) {
    super(_bindingComponent, _root, 0);
    this.btnEverBody1 = btnEverBody1;
    this.btnEverBody2 = btnEverBody2;
    this.btnEverBody3 = btnEverBody3;
    this.btnEverBody4 = btnEverBody4;
    this.btnEverBody5 = btnEverBody5;
    this.btnEverBody6 = btnEverBody6;
    this.btnEverBody7 = btnEverBody7;
    this.btnEverBody8 = btnEverBody8;
    this.btnEverBody9 = btnEverBody9;
    this.flAd = flAd;
    this.titleBar = stateTop;
  }
}
