/*
 * Holds a typed reference to the clear-loan screen's RelativeLayout. It declares zero observable
 * fields to ViewDataBinding and stores the given view in topLayout.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearLoanBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout topLayout;

    public ActivityClearLoanBinding(Object _bindingComponent, View _root, RelativeLayout topLayout) {
        super(_bindingComponent, _root, 0);
        this.topLayout = topLayout;
    }
}
