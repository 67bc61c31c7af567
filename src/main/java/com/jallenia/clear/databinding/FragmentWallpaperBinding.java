/*
 * An empty ViewDataBinding subclass that hands the component, root and local field count to its
 * base constructor unchanged.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWallpaperBinding extends ViewDataBinding {

    public FragmentWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
