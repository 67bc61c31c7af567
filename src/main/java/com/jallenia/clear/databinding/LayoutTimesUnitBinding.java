/*
 * Abstract data-binding base exposing one LinearLayout as a final field. The constructor assigns
 * it and reports zero observable local fields to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTimesUnitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  public LayoutTimesUnitBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
  }
}
