/*
 * Exposes five views of one screen as public final fields, set once by the constructor from views
 * a subclass supplies.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityResultNextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final ShapeLinearLayout slShape;
    @NonNull
    public final TextView tvLabel;

    /**
     * llLeft and llRight share a type, so their order must match the caller's or the two fields
     * get swapped silently.
     */
    public ActivityResultNextBinding(Object _bindingComponent, View _root
                , ImageView ivIcon
                , LinearLayout llLeft
                , LinearLayout llRight
                , ShapeLinearLayout slShape
                , TextView tvLabel
            ) {
        // The 0 registers no observable fields for the binding to watch.
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.slShape = slShape;
        this.tvLabel = tvLabel;
    }

}
