/*
 * Binds the empty-file clear screen, which has no variables. Nineteen ids map to slots 1 to 19 of
 * a twenty-entry array, fourteen of those views are cast and passed to the superclass, and the
 * root RelativeLayout at slot 0 has its tag cleared. The dirty-flag methods share this instance's
 * lock and only mark whether executeBindings is still due.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityEmptyFileClearBindingImpl extends ActivityEmptyFileClearBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay in 1 to 19 because mapBindings is given a count of 20. Slots 3,
        // 4, 5, 7 and 10 (rl_top, iv_back, tv_title, lottie, file_info) are looked up but not
        // passed on.
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.ll_bg, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_scan_view, 6);
        sViewsWithIds.put(R.id.lottie, 7);
        sViewsWithIds.put(R.id.tv_clean_count, 8);
        sViewsWithIds.put(R.id.ll_file_data_view, 9);
        sViewsWithIds.put(R.id.file_info, 10);
        sViewsWithIds.put(R.id.tv_empty_folder_num, 11);
        sViewsWithIds.put(R.id.rcv_file, 12);
        sViewsWithIds.put(R.id.btn_clear, 13);
        sViewsWithIds.put(R.id.ll_file_running_clear, 14);
        sViewsWithIds.put(R.id.fl_ad, 15);
        sViewsWithIds.put(R.id.ll_file_finis_clear, 16);
        sViewsWithIds.put(R.id.tv_have_clear, 17);
        sViewsWithIds.put(R.id.fl_ad2, 18);
        sViewsWithIds.put(R.id.btn_finish, 19);
    }

    public ActivityEmptyFileClearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityEmptyFileClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by the superclass parameters: the two Buttons first (slots 13, 19), then
        // the two FrameLayouts (15, 18), the ImageView, five LinearLayouts, the RecyclerView and
        // three TextViews. A view of the wrong type at any of these slots throws
        // ClassCastException here.
        super(bindingComponent, root
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no widget content is changed by a rebind.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
