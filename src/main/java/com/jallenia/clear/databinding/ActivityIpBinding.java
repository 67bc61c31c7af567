/*
 * Keeps no view references and forwards the caller's local field count to the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIpBinding extends ViewDataBinding {
  public ActivityIpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
