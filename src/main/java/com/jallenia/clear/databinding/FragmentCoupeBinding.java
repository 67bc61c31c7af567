/*
 * Holds final, @NonNull references to five LinearLayouts (llCoupe1 to llCoupe5) and one
 * FrameLayout of a fragment layout. A subclass passes them to the constructor by position; the
 * class only stores them and tracks no observable data.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCoupeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCoupe1;

    @NonNull
    public final LinearLayout llCoupe2;

    @NonNull
    public final LinearLayout llCoupe3;

    @NonNull
    public final LinearLayout llCoupe4;

    @NonNull
    public final LinearLayout llCoupe5;

    @NonNull
    public final FrameLayout mustAdFl;

    /**
     * The five same-typed LinearLayout arguments must arrive in llCoupe1 to llCoupe5 order, or
     * those fields point at the wrong views.
     */
    protected FragmentCoupeBinding(Object _bindingComponent, View _root, LinearLayout llCoupe1, LinearLayout llCoupe2, LinearLayout llCoupe3, LinearLayout llCoupe4, LinearLayout llCoupe5, FrameLayout mustAdFl) {
        super(_bindingComponent, _root, 0);
        this.llCoupe1 = llCoupe1;
        this.llCoupe2 = llCoupe2;
        this.llCoupe3 = llCoupe3;
        this.llCoupe4 = llCoupe4;
        this.llCoupe5 = llCoupe5;
        this.mustAdFl = mustAdFl;
    }
}
