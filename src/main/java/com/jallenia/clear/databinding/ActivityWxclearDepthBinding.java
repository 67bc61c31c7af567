/*
 * Abstract binding that stores eight views supplied by ActivityWxclearDepthBindingImpl, two of
 * them Lottie animation views, and observes no fields.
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

public abstract class ActivityWxclearDepthBinding extends ViewDataBinding {

    /**
     * Each argument goes into the field of the same name. The base class gets zero local fields,
     * so no observable is ever registered.
     */
    public ActivityWxclearDepthBinding(Object _bindingComponent, View _root, FrameLayout rootFrame,
            LottieAnimationView bgAnimationView, RecyclerView recyclerView,
            LinearLayoutCompat sizeLayout, LinearLayout titleLayout,
            LottieAnimationView depthAnimationView, TextView clearSizeText, TextView clearUnitText) {
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.bgAnimationView = bgAnimationView;
        this.recyclerView = recyclerView;
        this.sizeLayout = sizeLayout;
        this.titleLayout = titleLayout;
        this.depthAnimationView = depthAnimationView;
        this.clearSizeText = clearSizeText;
        this.clearUnitText = clearUnitText;
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Filled from slot 1, R.id.iv_bg_ab.
     */
    @NonNull
    public final LottieAnimationView bgAnimationView;
    /**
     * Filled from slot 8, R.id.layout_clear_usable_item.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayoutCompat sizeLayout;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Filled from slot 5, R.id.lottie_wx_depth, the second Lottie view.
     */
    @NonNull
    public final LottieAnimationView depthAnimationView;
    @NonNull
    public final TextView clearSizeText;
    @NonNull
    public final TextView clearUnitText;
}
