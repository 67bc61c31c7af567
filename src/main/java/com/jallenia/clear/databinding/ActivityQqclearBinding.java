/*
 * Binds a layout built from three FrameLayouts, four LinearLayoutCompat groups, one LinearLayout
 * and five ImageViews. It also has a Lottie animation view, a RippleView, a plain View and five
 * TextViews. Each view is passed once to the protected constructor and kept in a final field. The
 * class has no logic beyond storing them, so any change to the layout's views must be mirrored in
 * both the field list and the constructor.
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

/**
 * The class is abstract, so only a subclass calling the protected constructor creates an instance.
 */
public abstract class ActivityQqclearBinding extends ViewDataBinding {
    /**
     * bgViewColor is a plain View and the first argument after _root.
     */
    @NonNull
    public final View bgViewColor;

    /**
     * butDepthQq is a LinearLayoutCompat and butTitleBack is a FrameLayout, so the but prefix does
     * not imply a Button type.
     */
    @NonNull
    public final LinearLayoutCompat butDepthQq;

    @NonNull
    public final ImageView butSelectAll;

    @NonNull
    public final RippleView butStartClearRipple;

    @NonNull
    public final FrameLayout butTitleBack;

    /**
     * rootLayout is a separate constructor argument from _root, and nothing in this class ties the
     * two together.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivQqBg;

    @NonNull
    public final ImageView ivQqDetapIco;

    /**
     * ivQqProgressBar is an ImageView, not a ProgressBar, so it has no progress value of its own.
     */
    @NonNull
    public final ImageView ivQqProgressBar;

    /**
     * ivQqclear is declared as a LottieAnimationView despite its iv prefix.
     */
    @NonNull
    public final LottieAnimationView ivQqclear;

    @NonNull
    public final ImageView ivStartAdIc;

    @NonNull
    public final LinearLayoutCompat layoutClearItem;

    @NonNull
    public final LinearLayoutCompat layoutSizeView;

    /**
     * layoutTitle is a plain LinearLayout, while the other layout-prefixed fields around it are
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayoutCompat llStartBg;

    @NonNull
    public final FrameLayout qqAdInfoContent;

    /**
     * tvClearSize, tvClearUnit, tvQqDetapTxt, tvSelectSize and tvStartClear are all TextViews,
     * passed last and in that order.
     */
    @NonNull
    public final TextView tvClearSize;

    @NonNull
    public final TextView tvClearUnit;

    @NonNull
    public final TextView tvQqDetapTxt;

    @NonNull
    public final TextView tvSelectSize;

    @NonNull
    public final TextView tvStartClear;

    /**
     * There are twenty-one views, and several share a type: four LinearLayoutCompats, three
     * FrameLayouts, five ImageViews and five TextViews. Argument order must match the field order
     * exactly.
     */
    protected ActivityQqclearBinding(Object _bindingComponent, View _root, View bgViewColor, LinearLayoutCompat butDepthQq, ImageView butSelectAll, RippleView butStartClearRipple, FrameLayout butTitleBack, FrameLayout rootLayout, ImageView ivQqBg, ImageView ivQqDetapIco, ImageView ivQqProgressBar, LottieAnimationView ivQqclear, ImageView ivStartAdIc, LinearLayoutCompat layoutClearItem, LinearLayoutCompat layoutSizeView, LinearLayout layoutTitle, LinearLayoutCompat llStartBg, FrameLayout qqAdInfoContent, TextView tvClearSize, TextView tvClearUnit, TextView tvQqDetapTxt, TextView tvSelectSize, TextView tvStartClear) {
        // The 0 means ViewDataBinding registers no observable local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.bgViewColor = bgViewColor;
        this.butDepthQq = butDepthQq;
        this.butSelectAll = butSelectAll;
        this.butStartClearRipple = butStartClearRipple;
        this.butTitleBack = butTitleBack;
        this.rootLayout = rootLayout;
        this.ivQqBg = ivQqBg;
        this.ivQqDetapIco = ivQqDetapIco;
        this.ivQqProgressBar = ivQqProgressBar;
        this.ivQqclear = ivQqclear;
        this.ivStartAdIc = ivStartAdIc;
        this.layoutClearItem = layoutClearItem;
        this.layoutSizeView = layoutSizeView;
        this.layoutTitle = layoutTitle;
        this.llStartBg = llStartBg;
        this.qqAdInfoContent = qqAdInfoContent;
        this.tvClearSize = tvClearSize;
        this.tvClearUnit = tvClearUnit;
        this.tvQqDetapTxt = tvQqDetapTxt;
        this.tvSelectSize = tvSelectSize;
        this.tvStartClear = tvStartClear;
    }
}
