/*
 * Base type for the third unit-conversion binding; it has no view fields and passes the local
 * field count through.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConvert3Binding extends ViewDataBinding {

    public ActivityUnitConvert3Binding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
