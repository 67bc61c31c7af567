/*
 * Gives callers direct access to eight views of one screen through public final fields. A subclass
 * finds the views and passes them in, and the constructor stores each in the field of the same
 * name. tvConfirm is typed Button.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final RecyclerView rcvFunction;
    @NonNull
    public final FrameLayout resultAd;
    @NonNull
    public final Button tvConfirm;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Three TextView parameters sit next to each other, so their order must match the subclass
     * call or the text fields get swapped silently.
     */
    public ActivityResultBinding(Object _bindingComponent, View _root
                , ImageView ivBack
                , LottieAnimationView lottie
                , RecyclerView rcvFunction
                , FrameLayout resultAd
                , Button tvConfirm
                , TextView tvResult
                , TextView tvTips
                , TextView tvTitle
            ) {
        // The 0 registers no observable fields, so onFieldChange never runs for data changes.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.lottie = lottie;
        this.rcvFunction = rcvFunction;
        this.resultAd = resultAd;
        this.tvConfirm = tvConfirm;
        this.tvResult = tvResult;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

}
