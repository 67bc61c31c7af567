/*
 * Holds the optimization screen's back image, shape layout and description text. The backImage
 * parameter is stored as ivBack and the others under their own names, with zero observable fields
 * declared to the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class ActivityKarmanOptimizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView descText;

  public ActivityKarmanOptimizationBinding(Object _bindingComponent, View _root,
      ImageView backImage, ShapeConstraintLayout shapeLayout,
      TextView descText) {
    super(_bindingComponent, _root, 0);
    this.ivBack = backImage;
    this.shapeLayout = shapeLayout;
    this.descText = descText;
  }
}
