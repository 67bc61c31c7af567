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
     * Every view field is final and is assigned once, in the constructor.
     */
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView memoryText;
    @NonNull
    public final ShapeLinearLayout spaceClean1Layout;
    @NonNull
    public final ShapeLinearLayout spaceClean2Layout;
    @NonNull
    public final ShapeLinearLayout spaceClean3Layout;
    @NonNull
    public final ShapeLinearLayout spaceClean4Layout;
    @NonNull
    public final ShapeLinearLayout spaceClean5Layout;
    public FragmentSpaceCleanBinding(Object _bindingComponent, View _root, FrameLayout ad_fl,
                                        TextView must_percent_tv,
                                        TextView must_memory_tv, ShapeLinearLayout must_space_clean_1_any, ShapeLinearLayout must_space_clean_2_any,
                                        ShapeLinearLayout must_space_clean_3_any,
                                        ShapeLinearLayout must_space_clean_4_any,
                                        ShapeLinearLayout must_space_clean_5_any) {
        // A local field count of 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        // Assignment is strictly positional. The first view argument becomes adFrame, the second
        // percentText, the third memoryText, and the rest the five layouts in order.
        this.adFrame = ad_fl;
        this.percentText = must_percent_tv;
        this.memoryText = must_memory_tv;
        this.spaceClean1Layout = must_space_clean_1_any;
        this.spaceClean2Layout = must_space_clean_2_any;
        this.spaceClean3Layout = must_space_clean_3_any;
        this.spaceClean4Layout = must_space_clean_4_any;
        this.spaceClean5Layout = must_space_clean_5_any;


    }

}
