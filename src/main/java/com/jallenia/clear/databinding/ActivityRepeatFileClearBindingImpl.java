/*
 * Builds the binding for a screen with a RelativeLayout root and 15 identified views. mapBindings
 * fills a 16-slot array. The private constructor forwards eight of the views to
 * ActivityRepeatFileClearBinding and only casts the other seven. A single dirty-flag word then
 * records whether a rebind is pending: invalidateAll sets it and requests the rebind, and
 * executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityRepeatFileClearBindingImpl extends ActivityRepeatFileClearBinding  {

    /**
     * Ids map to slots 1 to 15; the constructor reads the same numbers, so the two must change
     * together.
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
        sViewsWithIds.put(R.id.pb, 9);
        sViewsWithIds.put(R.id.tv_inspect, 10);
        sViewsWithIds.put(R.id.rcv_file, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.rl_loading, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
    }

    public ActivityRepeatFileClearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sixteen slots: the root at 0 plus the 15 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityRepeatFileClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Pulls each field from its own slot: btnClear from 12, ivBack from 3, and the ProgressBar
        // from 9, the slot of the pb id.
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // bound views without a field are only checked for their type
        ImageView ivAllSelected = (ImageView) bindings[8];
        LinearLayout llInfoTitle = (LinearLayout) bindings[5];
        LinearLayout llTitle = (LinearLayout) bindings[1];
        // Fails with a cast error if the rl_top id holds anything but a ConstraintLayout.
        ConstraintLayout rlTop = (ConstraintLayout) bindings[2];
        TextView tvDeleteMusicNum = (TextView) bindings[6];
        TextView tvTitle = (TextView) bindings[4];
        TextView tvTotalMusicNum = (TextView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Comes after clearing the root's tag and links the root view back to this binding.
        setRootTag(root);
        // Changes the all-ones starting flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings never sees a partly written
                // long.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which sets the flag back to 0.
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
        // Both arguments are ignored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
