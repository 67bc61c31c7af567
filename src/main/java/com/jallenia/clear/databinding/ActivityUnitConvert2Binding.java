/*
 * Base type for the second unit-conversion binding; it has no view fields and passes the local
 * field count through.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConvert2Binding extends ViewDataBinding {

    public ActivityUnitConvert2Binding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
