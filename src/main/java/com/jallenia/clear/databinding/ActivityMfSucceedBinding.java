/*
 * Keeps the views of one layout in final fields set once through the protected constructor: two
 * ImageViews, three LinearLayouts, a Lottie animation view and a TextView.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityMfSucceedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView succeedImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * animationView is a LottieAnimationView. Nothing in this class starts or stops its animation,
     * so that is left to whoever holds the binding.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    /**
     * rootLayout, infoLayout and topLayout are all LinearLayouts, so only argument order separates
     * them. The 0 passed to the superclass means no observable fields are tracked.
     */
    protected ActivityMfSucceedBinding(Object _bindingComponent, View _root, ImageView ivBack, ImageView succeedImage, LinearLayout rootLayout, LinearLayout infoLayout, LinearLayout topLayout, LottieAnimationView animationView, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.succeedImage = succeedImage;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.topLayout = topLayout;
        this.animationView = animationView;
        this.titleText = titleText;
    }
}
