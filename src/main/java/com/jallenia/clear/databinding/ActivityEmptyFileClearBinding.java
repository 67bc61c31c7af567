/*
 * Holds the views of one layout as final fields of an abstract ViewDataBinding: two Buttons, two
 * FrameLayouts, an ImageView, five LinearLayouts, a RecyclerView and three TextViews. A subclass
 * hands every view to the protected constructor once, and nothing here changes them afterwards.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class is abstract, so only a subclass produces an instance. The binding's root is the _root
 * view given to the superclass.
 */
public abstract class ActivityEmptyFileClearBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClean;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final FrameLayout flAd2;

    @NonNull
    public final ImageView ivReScan;

    /**
     * container, clResultView, clNoAnim, llFileRunningClear and layoutScanAnim are all
     * LinearLayouts despite their mixed prefixes, so only argument position keeps them apart.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout clResultView;

    @NonNull
    public final LinearLayout clNoAnim;

    @NonNull
    public final LinearLayout llFileRunningClear;

    @NonNull
    public final LinearLayout layoutScanAnim;

    /**
     * rcvFolders is a RecyclerView. It shows nothing until its holder gives it a layout manager
     * and an adapter.
     */
    @NonNull
    public final RecyclerView rcvFolders;

    @NonNull
    public final TextView tvCleanCount;

    @NonNull
    public final TextView tvTotalEmptyFolders;

    @NonNull
    public final TextView tvResult;

    /**
     * btnClean and btnFinish are a same-typed pair, and so are flAd and flAd2. Swapping either
     * pair at the call site compiles and binds the wrong view.
     */
    protected ActivityEmptyFileClearBinding(Object _bindingComponent, View _root, Button btnClean, Button btnFinish, FrameLayout flAd, FrameLayout flAd2, ImageView ivReScan, LinearLayout container, LinearLayout clResultView, LinearLayout clNoAnim, LinearLayout llFileRunningClear, LinearLayout layoutScanAnim, RecyclerView rcvFolders, TextView tvCleanCount, TextView tvTotalEmptyFolders, TextView tvResult) {
        // The 0 means no observable local fields are registered with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.btnClean = btnClean;
        this.btnFinish = btnFinish;
        this.flAd = flAd;
        this.flAd2 = flAd2;
        this.ivReScan = ivReScan;
        this.container = container;
        this.clResultView = clResultView;
        this.clNoAnim = clNoAnim;
        this.llFileRunningClear = llFileRunningClear;
        this.layoutScanAnim = layoutScanAnim;
        this.rcvFolders = rcvFolders;
        this.tvCleanCount = tvCleanCount;
        this.tvTotalEmptyFolders = tvTotalEmptyFolders;
        this.tvResult = tvResult;
    }
}
