/*
 * Holds direct references to four views of the ad-plug result screen, so callers can reach them
 * without looking up ids. The constructor passes a local field count of 0 to ViewDataBinding,
 * meaning no observable fields are tracked, and then stores each view.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeRelativeLayout;

public abstract class ActivityAdPlugResultBinding extends ViewDataBinding {
        @NonNull
        public final FrameLayout flAdContainer;
        @NonNull
        public final ImageView ivBack;
        @NonNull
        public final TextView adCountText;
        @NonNull
        public final ShapeRelativeLayout titleLayout;

    /**
     * The views must be passed in parameter order; the parameter names do not match the field
     * names.
     */
    public ActivityAdPlugResultBinding(Object _bindingComponent, View _root
         , FrameLayout adContainer, ImageView adCleanIcon, ShapeRelativeLayout titleLayout, TextView adCountText
        ) {
            super(_bindingComponent, _root, 0);
                this.flAdContainer = adContainer;
                // ivBack receives the adCleanIcon argument, so the field is whatever view the
                // caller supplies in the second position.
                this.ivBack = adCleanIcon;
                this.titleLayout = titleLayout;
                this.adCountText = adCountText;
        }
    }
