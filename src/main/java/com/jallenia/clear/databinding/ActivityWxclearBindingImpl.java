/*
 * Resolves a FrameLayout root and eighteen id-located views into nineteen slots, then hands all
 * eighteen views to the superclass constructor. The argument list follows the superclass parameter
 * order, not slot order, so each slot is picked out by index. It declares no variables or observed
 * fields. Its only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under
 * this object's lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityWxclearBindingImpl extends ActivityWxclearBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view_color, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.but_title_back, 3);
        sViewsWithIds.put(R.id.but_depth_wx, 4);
        sViewsWithIds.put(R.id.iv_wx_detap_ico, 5);
        sViewsWithIds.put(R.id.tv_wx_detap_txt, 6);
        sViewsWithIds.put(R.id.layout_size_view, 7);
        sViewsWithIds.put(R.id.iv_bg_ab, 8);
        sViewsWithIds.put(R.id.tv_clear_size, 9);
        sViewsWithIds.put(R.id.tv_clear_unit, 10);
        sViewsWithIds.put(R.id.tv_select_size, 11);
        sViewsWithIds.put(R.id.but_select_all, 12);
        sViewsWithIds.put(R.id.layout_clear_item, 13);
        sViewsWithIds.put(R.id.qq_ad_info_content, 14);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 15);
        sViewsWithIds.put(R.id.ll_start_bg, 16);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 17);
        sViewsWithIds.put(R.id.tv_start_clear, 18);
    }

    public ActivityWxclearBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nineteen slots: slot 0 is the root, and slots 1 through 18 come from the id map, which
        // has no gaps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityWxclearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, R.id.but_select_all is
        // stored at 12, so bindings[12] is cast to ImageView and passed third;
        // R.id.but_start_clear_ripple at 15 must be a RippleView.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (com.jallenia.clear.view.weight.RippleView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Links the root view to this binding before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
