/*
 * Abstract ViewDataBinding with no view fields; it forwards the component, root and local field
 * count unchanged.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWxBinding extends ViewDataBinding {
    public ActivityWxBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
