/*
 * Gives a fragment typed access to the views of its layout: one FrameLayout, two
 * ShapeRelativeLayouts, two ShapeLinearLayouts and twelve TextViews. The constructor stores each
 * view a subclass passes, by position, in a final @NonNull field; no data is observed and nothing
 * else is held.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;

public abstract class FragmentToolBoxKeyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * The four layout fields alternate between ShapeRelativeLayout and ShapeLinearLayout. Swapping
     * layoutOptimize with layoutSafeCheck, or layoutQqClean with layoutWxClean, still compiles,
     * but swapping across the two types does not.
     */
    @NonNull
    public final ShapeRelativeLayout layoutOptimize;

    @NonNull
    public final ShapeLinearLayout layoutQqClean;

    @NonNull
    public final ShapeRelativeLayout layoutSafeCheck;

    @NonNull
    public final ShapeLinearLayout layoutWxClean;

    @NonNull
    public final TextView tvAdClean;

    @NonNull
    public final TextView tvApkClick;

    @NonNull
    public final TextView tvDeepClean;

    @NonNull
    public final TextView tvEmptyFolder;

    @NonNull
    public final TextView tvImgClean;

    @NonNull
    public final TextView tvOldImgClean;

    @NonNull
    public final TextView tvPhoneClean;

    @NonNull
    public final TextView tvPhoneSpeed;

    @NonNull
    public final TextView tvPushClean;

    @NonNull
    public final TextView tvRootClean;

    @NonNull
    public final TextView tvUninstallApp;

    @NonNull
    public final TextView tvVideoClean;

    /**
     * The twelve TextView arguments come in alphabetical order of their field names, from
     * tvAdClean to tvVideoClean; any argument out of place binds the wrong view without a compile
     * error.
     */
    protected FragmentToolBoxKeyBinding(Object _bindingComponent, View _root, FrameLayout flAdContainer, ShapeRelativeLayout layoutOptimize, ShapeLinearLayout layoutQqClean, ShapeRelativeLayout layoutSafeCheck, ShapeLinearLayout layoutWxClean, TextView tvAdClean, TextView tvApkClick, TextView tvDeepClean, TextView tvEmptyFolder, TextView tvImgClean, TextView tvOldImgClean, TextView tvPhoneClean, TextView tvPhoneSpeed, TextView tvPushClean, TextView tvRootClean, TextView tvUninstallApp, TextView tvVideoClean) {
        // No observable local fields are registered, so the binding never re-runs on data changes.
        super(_bindingComponent, _root, 0);
        this.flAdContainer = flAdContainer;
        this.layoutOptimize = layoutOptimize;
        this.layoutQqClean = layoutQqClean;
        this.layoutSafeCheck = layoutSafeCheck;
        this.layoutWxClean = layoutWxClean;
        this.tvAdClean = tvAdClean;
        this.tvApkClick = tvApkClick;
        this.tvDeepClean = tvDeepClean;
        this.tvEmptyFolder = tvEmptyFolder;
        this.tvImgClean = tvImgClean;
        this.tvOldImgClean = tvOldImgClean;
        this.tvPhoneClean = tvPhoneClean;
        this.tvPhoneSpeed = tvPhoneSpeed;
        this.tvPushClean = tvPushClean;
        this.tvRootClean = tvRootClean;
        this.tvUninstallApp = tvUninstallApp;
        this.tvVideoClean = tvVideoClean;
    }
}
