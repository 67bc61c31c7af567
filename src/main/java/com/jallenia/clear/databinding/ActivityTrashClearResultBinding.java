/*
 * Exposes the cleaning-result screen's back button, completion button and three text views as
 * final fields, set once by a subclass constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityTrashClearResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShapeTextView stvComplete;
    @NonNull
    public final TextView tvCleanSize;
    @NonNull
    public final TextView tvCleanTips;
    @NonNull
    public final TextView tvTips;

    /**
     * Passing zero as the local field count means the base class observes no fields for this
     * layout.
     */
    public ActivityTrashClearResultBinding(Object bindingComponent, View root, ImageView ivBack,
        ShapeTextView stvComplete, TextView tvCleanSize, TextView tvCleanTips, TextView tvTips) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.stvComplete = stvComplete;
        this.tvCleanSize = tvCleanSize;
        this.tvCleanTips = tvCleanTips;
        this.tvTips = tvTips;
    }

}
