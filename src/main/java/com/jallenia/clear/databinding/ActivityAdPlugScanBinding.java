/*
 * Gathers the views of one layout into final fields of an abstract ViewDataBinding. They are a
 * Lottie animation view, a ProgressBar, two FrameLayout and RelativeLayout containers, two
 * ShapeRelativeLayouts, a ShapeTextView and seven TextViews. A subclass hands every view in once
 * through the protected constructor, and the fields cannot change after that.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * The class is abstract, so an instance exists only when a subclass calls the protected
 * constructor with every view.
 */
public abstract class ActivityAdPlugScanBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivAdClean;

    @NonNull
    public final ImageView ivBack;

    /**
     * contentView is a plain RelativeLayout, while rootLayout and shapeView are both
     * ShapeRelativeLayouts from the shape library. Only their position in the constructor tells
     * the three apart.
     */
    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ShapeRelativeLayout rootLayout;

    @NonNull
    public final ProgressBar pbAdPlug;

    @NonNull
    public final ShapeRelativeLayout shapeView;

    @NonNull
    public final ShapeTextView stvCleanAdPlug;

    /**
     * tvAutoNum, tvCacheNum, tvDialogNum, tvPlugNum and tvPushNum are declared and passed in that
     * order, followed by tvScanResult and tipView. All seven are plain TextViews.
     */
    @NonNull
    public final TextView tvAutoNum;

    @NonNull
    public final TextView tvCacheNum;

    @NonNull
    public final TextView tvDialogNum;

    @NonNull
    public final TextView tvPlugNum;

    @NonNull
    public final TextView tvPushNum;

    @NonNull
    public final TextView tvScanResult;

    @NonNull
    public final TextView tipView;

    /**
     * Parameters follow the field declaration order exactly, so a new view must be inserted at the
     * same position both here and in the subclass's call.
     */
    protected ActivityAdPlugScanBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView, FrameLayout flAdContainer, ImageView ivAdClean, ImageView ivBack, RelativeLayout contentView, ShapeRelativeLayout rootLayout, ProgressBar pbAdPlug, ShapeRelativeLayout shapeView, ShapeTextView stvCleanAdPlug, TextView tvAutoNum, TextView tvCacheNum, TextView tvDialogNum, TextView tvPlugNum, TextView tvPushNum, TextView tvScanResult, TextView tipView) {
        // Passing 0 as the third argument means ViewDataBinding watches no observable local fields
        // for this layout.
        super(_bindingComponent, _root, 0);
        this.lottieView = lottieView;
        this.flAdContainer = flAdContainer;
        this.ivAdClean = ivAdClean;
        this.ivBack = ivBack;
        this.contentView = contentView;
        this.rootLayout = rootLayout;
        this.pbAdPlug = pbAdPlug;
        this.shapeView = shapeView;
        this.stvCleanAdPlug = stvCleanAdPlug;
        this.tvAutoNum = tvAutoNum;
        this.tvCacheNum = tvCacheNum;
        this.tvDialogNum = tvDialogNum;
        this.tvPlugNum = tvPlugNum;
        this.tvPushNum = tvPushNum;
        this.tvScanResult = tvScanResult;
        this.tipView = tipView;
    }
}
