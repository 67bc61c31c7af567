/*
 * Holds one ImageView and four TextViews of a layout as final fields, set once by the protected
 * constructor of this abstract ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCoupeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * tvDes, tvName, tvTitle1 and tvTitle2 are all TextViews, so only the argument order decides
     * which view lands in which field.
     */
    protected ActivityCoupeDetailsBinding(Object _bindingComponent, View _root, ImageView ivBack, TextView tvDes, TextView tvName, TextView tvTitle1, TextView tvTitle2) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }
}
