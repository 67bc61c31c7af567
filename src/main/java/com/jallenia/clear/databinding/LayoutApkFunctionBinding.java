/*
 * Abstract data-binding base that exposes five widgets as final fields: a Button, a
 * ConstraintLayout, an ImageView, a RecyclerView and a TextView. The constructor stores each
 * widget it receives and passes a local field count of zero to ViewDataBinding, so no observable
 * fields are tracked.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutApkFunctionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored in parameter order. The ImageView parameter, named imageView, lands in
   * the field ivCheck, so callers must pass the view meant for that field in the fifth position.
   */
  public LayoutApkFunctionBinding(Object _bindingComponent, View _root,
      Button button, ConstraintLayout constraintLayout,
      ImageView imageView, RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.ivCheck = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
