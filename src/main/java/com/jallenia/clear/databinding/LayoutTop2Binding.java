/*
 * Binds a layout whose root is a RelativeLayout. The constructor stores that root, and getRoot
 * returns it unchanged.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTop2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Requires the already-inflated RelativeLayout root; it is kept for the lifetime of the binding.
   */
  public LayoutTop2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
