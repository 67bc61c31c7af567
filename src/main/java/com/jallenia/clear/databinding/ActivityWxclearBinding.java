/*
 * Holds typed, final references to the views of one screen's layout so screen code reaches each
 * view directly instead of searching the view tree. The class is abstract and only stores what its
 * constructor receives: a subclass finds the views under the inflated root and passes them in the
 * fixed parameter order. Every field is marked @NonNull, so code reading them expects each view to
 * exist in the layout, though the annotation itself checks nothing at run time.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;

public abstract class ActivityWxclearBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bgViewColor;

    @NonNull
    public final LinearLayoutCompat butDepthWx;

    @NonNull
    public final ImageView butSelectAll;

    /**
     * Typed as RippleView rather than View, so that class's own methods are reachable through this
     * field without a cast.
     */
    @NonNull
    public final RippleView butStartClearRipple;

    @NonNull
    public final FrameLayout butTitleBack;

    /**
     * A LottieAnimationView, so callers can drive its animation (play, pause, progress) straight
     * through this field.
     */
    @NonNull
    public final LottieAnimationView ivBgAb;

    @NonNull
    public final ImageView ivStartAdIc;

    @NonNull
    public final ImageView ivWxDetapIco;

    @NonNull
    public final LinearLayoutCompat layoutClearItem;

    @NonNull
    public final LinearLayoutCompat layoutSizeView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayoutCompat llStartBg;

    @NonNull
    public final FrameLayout qqAdInfoContent;

    @NonNull
    public final TextView tvClearSize;

    @NonNull
    public final TextView tvClearUnit;

    @NonNull
    public final TextView tvSelectSize;

    @NonNull
    public final TextView tvStartClear;

    @NonNull
    public final TextView tvWxDetapTxt;

    /**
     * Views are matched to fields by position only: with five TextViews and four
     * LinearLayoutCompats among the arguments, swapping two of one type still compiles but binds a
     * field to the wrong view.
     */
    protected ActivityWxclearBinding(Object _bindingComponent, View _root, FrameLayout bgViewColor, LinearLayoutCompat butDepthWx, ImageView butSelectAll, RippleView butStartClearRipple, FrameLayout butTitleBack, LottieAnimationView ivBgAb, ImageView ivStartAdIc, ImageView ivWxDetapIco, LinearLayoutCompat layoutClearItem, LinearLayoutCompat layoutSizeView, LinearLayout layoutTitle, LinearLayoutCompat llStartBg, FrameLayout qqAdInfoContent, TextView tvClearSize, TextView tvClearUnit, TextView tvSelectSize, TextView tvStartClear, TextView tvWxDetapTxt) {
        // The 0 is ViewDataBinding's count of observed local fields, so this binding tracks no
        // observable data and serves purely as a view holder.
        super(_bindingComponent, _root, 0);
        this.bgViewColor = bgViewColor;
        this.butDepthWx = butDepthWx;
        this.butSelectAll = butSelectAll;
        this.butStartClearRipple = butStartClearRipple;
        this.butTitleBack = butTitleBack;
        this.ivBgAb = ivBgAb;
        this.ivStartAdIc = ivStartAdIc;
        this.ivWxDetapIco = ivWxDetapIco;
        this.layoutClearItem = layoutClearItem;
        this.layoutSizeView = layoutSizeView;
        this.layoutTitle = layoutTitle;
        this.llStartBg = llStartBg;
        this.qqAdInfoContent = qqAdInfoContent;
        this.tvClearSize = tvClearSize;
        this.tvClearUnit = tvClearUnit;
        this.tvSelectSize = tvSelectSize;
        this.tvStartClear = tvStartClear;
        this.tvWxDetapTxt = tvWxDetapTxt;
    }
}
