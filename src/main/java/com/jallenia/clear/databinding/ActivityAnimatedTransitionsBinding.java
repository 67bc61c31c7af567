/*
 * Base binding for the animated-transitions screen. It keeps no view references and only forwards
 * the local field count to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAnimatedTransitionsBinding extends ViewDataBinding {

    public ActivityAnimatedTransitionsBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
    }
