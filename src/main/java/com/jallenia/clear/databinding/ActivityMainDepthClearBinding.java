/*
 * Binds a layout with five numbered sets, each an ivFlag ImageView, a pbProgress ProgressBar and a
 * swFinish ImageView. It also has four schedule Views, a LinearLayout, a RippleView, a back
 * ImageView and three TextViews. The protected constructor receives every view once and stores it
 * in a final field of this abstract ViewDataBinding. Numbered fields are matched to one another
 * only by their shared index in the name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.clear.view.weight.RippleView;

/**
 * The class is abstract, so an instance exists only through a subclass that supplies all
 * twenty-five views.
 */
public abstract class ActivityMainDepthClearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnScanner;

    /**
     * butStartClearRipple has the app's own RippleView type rather than a platform widget.
     */
    @NonNull
    public final RippleView butStartClearRipple;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivFlag1 to ivFlag5, pbProgress1 to pbProgress5 and swFinish1 to swFinish5 are numbered in
     * parallel. Index n in one group lines up with index n in the others only by name.
     */
    @NonNull
    public final ImageView ivFlag1;

    @NonNull
    public final ImageView ivFlag2;

    @NonNull
    public final ImageView ivFlag3;

    @NonNull
    public final ImageView ivFlag4;

    @NonNull
    public final ImageView ivFlag5;

    @NonNull
    public final ProgressBar pbProgress1;

    @NonNull
    public final ProgressBar pbProgress2;

    @NonNull
    public final ProgressBar pbProgress3;

    @NonNull
    public final ProgressBar pbProgress4;

    @NonNull
    public final ProgressBar pbProgress5;

    /**
     * There are only four schedule Views, against five fields in each other numbered group. A loop
     * over indices 1 to 5 has no schedule5 to reach.
     */
    @NonNull
    public final View schedule1;

    @NonNull
    public final View schedule2;

    @NonNull
    public final View schedule3;

    @NonNull
    public final View schedule4;

    @NonNull
    public final ImageView swFinish1;

    @NonNull
    public final ImageView swFinish2;

    @NonNull
    public final ImageView swFinish3;

    @NonNull
    public final ImageView swFinish4;

    @NonNull
    public final ImageView swFinish5;

    /**
     * tvScanner, tvSize and tvUnit are the only TextViews in this binding.
     */
    @NonNull
    public final TextView tvScanner;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvUnit;

    /**
     * Views arrive in field order. Fifteen of them are ImageViews or ProgressBars numbered 1 to 5,
     * so an off-by-one at the call site compiles and binds a neighbor.
     */
    protected ActivityMainDepthClearBinding(Object _bindingComponent, View _root, LinearLayout btnScanner, RippleView butStartClearRipple, ImageView ivBack, ImageView ivFlag1, ImageView ivFlag2, ImageView ivFlag3, ImageView ivFlag4, ImageView ivFlag5, ProgressBar pbProgress1, ProgressBar pbProgress2, ProgressBar pbProgress3, ProgressBar pbProgress4, ProgressBar pbProgress5, View schedule1, View schedule2, View schedule3, View schedule4, ImageView swFinish1, ImageView swFinish2, ImageView swFinish3, ImageView swFinish4, ImageView swFinish5, TextView tvScanner, TextView tvSize, TextView tvUnit) {
        // The 0 tells ViewDataBinding there are no observable local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.btnScanner = btnScanner;
        this.butStartClearRipple = butStartClearRipple;
        this.ivBack = ivBack;
        this.ivFlag1 = ivFlag1;
        this.ivFlag2 = ivFlag2;
        this.ivFlag3 = ivFlag3;
        this.ivFlag4 = ivFlag4;
        this.ivFlag5 = ivFlag5;
        this.pbProgress1 = pbProgress1;
        this.pbProgress2 = pbProgress2;
        this.pbProgress3 = pbProgress3;
        this.pbProgress4 = pbProgress4;
        this.pbProgress5 = pbProgress5;
        this.schedule1 = schedule1;
        this.schedule2 = schedule2;
        this.schedule3 = schedule3;
        this.schedule4 = schedule4;
        this.swFinish1 = swFinish1;
        this.swFinish2 = swFinish2;
        this.swFinish3 = swFinish3;
        this.swFinish4 = swFinish4;
        this.swFinish5 = swFinish5;
        this.tvScanner = tvScanner;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
    }
}
