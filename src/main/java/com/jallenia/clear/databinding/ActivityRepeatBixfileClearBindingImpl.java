/*
 * Builds the binding for a screen with 19 identified views under a LinearLayout root. mapBindings
 * fills a 20-slot array. Eight of the views go to ActivityRepeatBixfileClearBinding in its
 * parameter order, and the other eleven are only cast. The binding then tracks nothing but a
 * dirty-flag word: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;

public class ActivityRepeatBixfileClearBindingImpl extends ActivityRepeatBixfileClearBinding  {

    /**
     * Slot numbers here decide where each view lands in the array, so changing one means changing
     * the matching index in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_title, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_info_title, 5);
        sViewsWithIds.put(R.id.tv_delete_music_num, 6);
        sViewsWithIds.put(R.id.tv_total_music_num, 7);
        sViewsWithIds.put(R.id.iv_all_selected, 8);
        sViewsWithIds.put(R.id.ll_scan, 9);
        sViewsWithIds.put(R.id.tv_inspect, 10);
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(R.id.tv_repeat_size, 12);
        sViewsWithIds.put(R.id.tv_big_size, 13);
        sViewsWithIds.put(R.id.pb, 14);
        sViewsWithIds.put(R.id.rcv_file, 15);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 16);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_start_bg, 17);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 18);
        sViewsWithIds.put(R.id.tv_start_clear, 19);
    }

    public ActivityRepeatBixfileClearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 20 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityRepeatBixfileClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots to match the superclass order: llInfo from 11, llScan from 9, llStartBg from
        // 17 and the ProgressBar from 14, the slot of the pb id.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // bound views without a field are only checked for their type
        RippleView butStartClearRipple = (RippleView) bindings[16];
        ImageView ivAllSelected = (ImageView) bindings[8];
        ImageView ivBack = (ImageView) bindings[3];
        ImageView ivStartAdIc = (ImageView) bindings[18];
        LinearLayout llInfoTitle = (LinearLayout) bindings[5];
        LinearLayout llTitle = (LinearLayout) bindings[1];
        // The rl_top id must hold a ConstraintLayout; any other view type there makes construction
        // fail with a cast error.
        ConstraintLayout rlTop = (ConstraintLayout) bindings[2];
        TextView tvDeleteMusicNum = (TextView) bindings[6];
        TextView tvStartClear = (TextView) bindings[19];
        TextView tvTitle = (TextView) bindings[4];
        TextView tvTotalMusicNum = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first; this then links the root view to this binding.
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the lock keeps the long write whole.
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
        // Stores nothing and returns true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
