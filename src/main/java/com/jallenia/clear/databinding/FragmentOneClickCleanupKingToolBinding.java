/*
 * Exposes an ad FrameLayout and a RecyclerView of a tool fragment layout. The constructor takes
 * the root first and the binding component last, and it passes 0 observable fields to
 * ViewDataBinding, so no field change triggers a rebind.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOneClickCleanupKingToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final RecyclerView mainFunctionList;

    public FragmentOneClickCleanupKingToolBinding(View _root, FrameLayout adContainer, RecyclerView mainFunctionList,
        Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
            this.flAd = adContainer;
            this.mainFunctionList = mainFunctionList;
    }

}
