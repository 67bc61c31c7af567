/*
 * Holds a typed reference to the punch-card screen's ImageView, storing the backImage argument in
 * ivBack and declaring zero observable fields to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearPunchCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    public ActivityClearPunchCardBinding(Object _bindingComponent, View _root, ImageView backImage) {
        super(_bindingComponent, _root, 0);
        this.ivBack = backImage;
    }
}
