/*
 * Keeps final, non-null-annotated references to a FrameLayout and three ShapeConstraintLayouts,
 * assigned once in the constructor. It passes a local field count of 0, so the base class observes
 * no fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final ShapeConstraintLayout slGjzp;
    @NonNull
    public final ShapeConstraintLayout slPmg;
    @NonNull
    public final ShapeConstraintLayout slQldk;
    public FragmentToolBinding(Object _bindingComponent, View _root, FrameLayout ad_fl, ShapeConstraintLayout sl_gjzp, ShapeConstraintLayout sl_pmg,
                                     ShapeConstraintLayout sl_qldk) {
        // The base constructor must run first; the four view fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, 0);
        // The fields are filled by position: the mapper passes sl_gjzp, sl_pmg and sl_qldk in that
        // order.
        this.mustAdFl = ad_fl;
        this.slGjzp = sl_gjzp;
        this.slPmg = sl_pmg;
        this.slQldk = sl_qldk;
    }

}
