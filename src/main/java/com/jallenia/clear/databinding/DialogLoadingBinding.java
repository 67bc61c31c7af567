/*
 * Abstract ViewDataBinding that exposes one RelativeLayout, handed in by the subclass constructor
 * and stored once, and it registers zero observable fields with the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout loadingLayout;

    public DialogLoadingBinding(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.loadingLayout = relativeLayout;
    }
}
