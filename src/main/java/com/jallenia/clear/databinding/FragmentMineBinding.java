/*
 * Exposes a RecyclerView and an ad FrameLayout of a fragment layout as final fields. The
 * constructor takes the root first and the binding component last, and it registers no observable
 * fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout adContainer;

    public FragmentMineBinding(View _root, FrameLayout adContainer, RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
            this.recyclerView = recyclerView;
            this.adContainer = adContainer;
    }

}
