/*
 * Declares the seven views of one screen as public final fields, so callers can use them without
 * searching the tree. A subclass finds the views and passes them in. The constructor stores each
 * one in the field of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityQqclearDepthBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout butTitleBack;
    @NonNull
    public final LottieAnimationView ivBgAb;
    @NonNull
    public final LinearLayoutCompat layoutSizeView;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final RecyclerView recyQqDepthClear;
    @NonNull
    public final TextView tvClearSize;
    @NonNull
    public final TextView tvClearUnit;

    /**
     * Parameters must arrive in this order; tvClearSize and tvClearUnit share a type, so swapping
     * them would compile yet bind the wrong text views.
     */
    public ActivityQqclearDepthBinding(Object _bindingComponent, View _root
                , FrameLayout butTitleBack
                , LottieAnimationView ivBgAb
                , LinearLayoutCompat layoutSizeView
                , LinearLayout layoutTitle
                , RecyclerView recyQqDepthClear
                , TextView tvClearSize
                , TextView tvClearUnit
            ) {
        // The 0 tells ViewDataBinding that no observable fields are watched, so onFieldChange is
        // never triggered by data changes.
        super(_bindingComponent, _root, 0);
        this.butTitleBack = butTitleBack;
        this.ivBgAb = ivBgAb;
        this.layoutSizeView = layoutSizeView;
        this.layoutTitle = layoutTitle;
        this.recyQqDepthClear = recyQqDepthClear;
        this.tvClearSize = tvClearSize;
        this.tvClearUnit = tvClearUnit;
    }

}
