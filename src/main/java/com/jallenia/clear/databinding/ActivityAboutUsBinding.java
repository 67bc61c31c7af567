/*
 * Exposes the views of one layout as final fields of an abstract ViewDataBinding: an ImageView,
 * three LinearLayouts and three TextViews. A subclass passes the root view and each child view
 * once, through the protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llPolicy;

    @NonNull
    public final LinearLayout llQq;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionChannel;

    /**
     * Each argument is stored as given. The three LinearLayouts share a type, and so do the three
     * TextViews, so swapping two of them at the call site still compiles but binds the wrong view.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, ImageView ivBack, LinearLayout llAgreement, LinearLayout llPolicy, LinearLayout llQq, TextView tvQq, TextView tvVersion, TextView tvVersionChannel) {
        // The third argument, 0, tells ViewDataBinding that this layout has no observable local
        // fields to watch.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.llAgreement = llAgreement;
        this.llPolicy = llPolicy;
        this.llQq = llQq;
        this.tvQq = tvQq;
        this.tvVersion = tvVersion;
        this.tvVersionChannel = tvVersionChannel;
    }
}
