/*
 * Holds final references to one FrameLayout, two TextViews and five ShapeLinearLayouts from an
 * inflated layout. Each is set once in the constructor and never changed afterward. It passes 0 as
 * the local field count to ViewDataBinding, so no observable fields are tracked; the subclass adds
 * the rebind behaviour.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * 空间清理
 */
public abstract class FragmentSpaceCleanBinding extends ViewDataBinding {
    /**
     * All eight view fields are public, final and marked non-null, and they are assigned only in
     * the constructor.
     */
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView memoryText;
    @NonNull
    public final ShapeLinearLayout mustSpaceClean1Any;
    @NonNull
    public final ShapeLinearLayout mustSpaceClean2Any;
    @NonNull
    public final ShapeLinearLayout mustSpaceClean3Any;
    @NonNull
    public final ShapeLinearLayout mustSpaceClean4Any;
    @NonNull
    public final ShapeLinearLayout mustSpaceClean5Any;
    /**
     * Each argument goes into the field at the same position; for example, the second TextView
     * argument becomes percentText and the third becomes memoryText.
     */
    public FragmentSpaceCleanBinding(Object _bindingComponent, View _root, FrameLayout ad_fl,
                                        TextView must_percent_tv,
                                        TextView must_memory_tv, ShapeLinearLayout must_space_clean_1_any, ShapeLinearLayout must_space_clean_2_any,
                                        ShapeLinearLayout must_space_clean_3_any,
                                        ShapeLinearLayout must_space_clean_4_any,
                                        ShapeLinearLayout must_space_clean_5_any) {
        super(_bindingComponent, _root, 0);
        this.mustAdFl = ad_fl;
        this.percentText = must_percent_tv;
        this.memoryText = must_memory_tv;
        this.mustSpaceClean1Any = must_space_clean_1_any;
        this.mustSpaceClean2Any = must_space_clean_2_any;
        this.mustSpaceClean3Any = must_space_clean_3_any;
        this.mustSpaceClean4Any = must_space_clean_4_any;
        this.mustSpaceClean5Any = must_space_clean_5_any;


    }

}
