/*
 * Abstract binding base that keeps one FrameLayout, container, as a final field and registers no
 * observable fields with ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public FragmentMessageCenterBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
