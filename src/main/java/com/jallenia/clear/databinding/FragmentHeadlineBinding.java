/*
 * Abstract binding base with no view fields; its constructor passes the component, root and
 * observable-field count unchanged to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 新闻界面
 */
public abstract class FragmentHeadlineBinding extends ViewDataBinding {
  public FragmentHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
