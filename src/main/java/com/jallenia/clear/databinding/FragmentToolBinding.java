package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

/**
 * Binding for the tool screen with four views and no observable fields.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final ShapeConstraintLayout slQldkLayout;
    @NonNull
    public final ShapeConstraintLayout slGjzpLayout;
    @NonNull
    public final ShapeConstraintLayout slLjqLayout;
    public FragmentToolBinding(Object _bindingComponent, View _root, FrameLayout ad_fl, ShapeConstraintLayout sl_qldk, ShapeConstraintLayout sl_gjzp,
                                     ShapeConstraintLayout sl_ljq) {
        // A count of 0 means no observable fields are registered.
        super(_bindingComponent, _root, 0);
        // The fields are filled by position. The second argument becomes slQldkLayout, the third
        // slGjzpLayout, and the fourth slLjqLayout.
        this.mustAdFl = ad_fl;
        this.slQldkLayout = sl_qldk;
        this.slGjzpLayout = sl_gjzp;
        this.slLjqLayout = sl_ljq;
    }

}
