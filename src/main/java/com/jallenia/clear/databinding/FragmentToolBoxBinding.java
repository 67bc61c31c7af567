/*
 * Stores one FrameLayout, one ShapeLinearLayout, one plain View and four ShapeTextViews from an
 * inflated layout in public final fields, each assigned once in the constructor. It gives
 * ViewDataBinding a local field count of 0, so nothing here is observed for changes.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentToolBoxBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ShapeLinearLayout llTemp;
    /**
     * This field is typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View toolbarView;
    @NonNull
    public final ShapeTextView tvOtherClear;
    @NonNull
    public final ShapeTextView tvOtherTemp;
    @NonNull
    public final ShapeTextView tvOtherAppUninstall;
    @NonNull
    public final ShapeTextView tvOtherApkDelete;
    public FragmentToolBoxBinding(Object _bindingComponent, View _root, FrameLayout fl_ad, ShapeLinearLayout ll_temp, View toolbar,
                                        ShapeTextView tv_other_clear, ShapeTextView tv_other_temp, ShapeTextView tv_other_app_uninstall,
                                        ShapeTextView tv_other_apk_delete) {
        super(_bindingComponent, _root, 0);
        this.flAd = fl_ad;
        this.llTemp = ll_temp;
        this.toolbarView = toolbar;
        this.tvOtherClear = tv_other_clear;
        this.tvOtherTemp = tv_other_temp;
        this.tvOtherAppUninstall = tv_other_app_uninstall;
        this.tvOtherApkDelete = tv_other_apk_delete;
    }

}
