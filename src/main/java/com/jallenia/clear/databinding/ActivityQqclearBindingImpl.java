/*
 * Wraps a view tree that the caller has already searched: the 21 views arrive as constructor
 * arguments and go unchanged to ActivityQqclearBinding. The static block builds an id-to-slot
 * table like the other bindings in this package. Unlike them, the constructor neither tags the
 * root nor calls invalidateAll. Its one piece of state is a dirty-flag word that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads, each under the object's lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;

public class ActivityQqclearBindingImpl extends ActivityQqclearBinding  {

    /**
     * Pairs each of the 20 view ids with its own slot number from 1 to 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.bg_view_color, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.but_title_back, 3);
        sViewsWithIds.put(R.id.but_depth_qq, 4);
        sViewsWithIds.put(R.id.iv_qq_detap_ico, 5);
        sViewsWithIds.put(R.id.tv_qq_detap_txt, 6);
        sViewsWithIds.put(R.id.layout_size_view, 7);
        sViewsWithIds.put(R.id.iv_qqclear, 8);
        sViewsWithIds.put(R.id.iv_qq_bg, 9);
        sViewsWithIds.put(R.id.iv_qq_progressBar, 10);
        sViewsWithIds.put(R.id.tv_clear_size, 11);
        sViewsWithIds.put(R.id.tv_clear_unit, 12);
        sViewsWithIds.put(R.id.tv_select_size, 13);
        sViewsWithIds.put(R.id.but_select_all, 14);
        sViewsWithIds.put(R.id.layout_clear_item, 15);
        sViewsWithIds.put(R.id.qq_ad_info_content, 16);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 17);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_start_bg, 18);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 19);
        sViewsWithIds.put(R.id.tv_start_clear, 20);
    }

    /**
     * The caller must look up every view and pass them in this exact order. The bindingComponent
     * is typed Object and passed straight through. The dirty flag keeps its default of 0 because
     * invalidateAll is not called here, so hasPendingBindings returns false until something
     * invalidates the binding.
     */
    public ActivityQqclearBindingImpl(Object bindingComponent, View root, View bgViewColor,
            LinearLayoutCompat butDepthQq, ImageView butSelectAll, RippleView butStartClearRipple,
            FrameLayout butTitleBack, FrameLayout frameLayout, ImageView ivQqBg, ImageView ivQqDetapIco,
            ImageView ivQqProgressBar, LottieAnimationView ivQqclear, ImageView ivStartAdIc,
            LinearLayoutCompat layoutClearItem, LinearLayoutCompat layoutSizeView, LinearLayout layoutTitle,
            LinearLayoutCompat llStartBg, FrameLayout qqAdInfoContent, TextView tvClearSize,
            TextView tvClearUnit, TextView tvQqDetapTxt, TextView tvSelectSize, TextView tvStartClear) {
        // The order must match the superclass: there are three FrameLayouts, four
        // LinearLayoutCompats, five ImageViews and five TextViews, so swapping two of the same
        // type still compiles but puts views in the wrong fields.
        super(bindingComponent, root, bgViewColor, butDepthQq, butSelectAll, butStartClearRipple, butTitleBack,
                frameLayout, ivQqBg, ivQqDetapIco, ivQqProgressBar, ivQqclear, ivStartAdIc, layoutClearItem,
                layoutSizeView, layoutTitle, llStartBg, qqAdInfoContent, tvClearSize, tvClearUnit, tvQqDetapTxt,
                tvSelectSize, tvStartClear);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit. Since the field starts at 0, this is the first thing
                // that makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags ;
}
