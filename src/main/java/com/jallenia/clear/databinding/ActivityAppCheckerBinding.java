/*
 * Holds five views of the app checker screen: the ad container, the back button, the Lottie
 * animation and two tip texts. Callers use them without looking up ids. The constructor passes a
 * local field count of 0 to ViewDataBinding and assigns each argument to its field in order.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityAppCheckerBinding extends ViewDataBinding {
        @NonNull
        public final FrameLayout flAd;
        @NonNull
        public final ImageView ivBack;
        @NonNull
        public final LottieAnimationView lottieView;
        @NonNull
        public final TextView tipSecondText;
        /**
         * Comes last in the constructor, after tipSecondText. A caller must keep that order,
         * because both parameters are TextViews and a swap would still compile.
         */
        @NonNull
        public final TextView tipText;

    public ActivityAppCheckerBinding(Object _bindingComponent, View _root
         , FrameLayout adContainer, ImageView backButton, LottieAnimationView lottieView, TextView tipSecondText
            , TextView tipText) {
            // Zero local fields means no observables are registered for change callbacks.
            super(_bindingComponent, _root, 0);
                this.flAd = adContainer;
                this.ivBack = backButton;
                this.lottieView = lottieView;
                this.tipSecondText = tipSecondText;
                this.tipText = tipText;
        }
    }
