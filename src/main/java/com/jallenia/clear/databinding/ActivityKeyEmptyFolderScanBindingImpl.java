/*
 * Completes the seven-view binding with a static id table and a single dirty flag. Views go
 * unchanged to the base constructor; invalidateAll marks the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings only resets it, so a rebind never changes a
 * view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class ActivityKeyEmptyFolderScanBindingImpl extends ActivityKeyEmptyFolderScanBinding {

    /**
     * Twelve ids take indexes 1 to 12 in the order put; five of them, layout_title, tv_scan_count,
     * layout_clean_count, tv_clean_unit and layout_bottom_action, have no field in the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.anim_scan_folder, 3);
        sViewsWithIds.put(R.id.tv_scan_count, 4);
        sViewsWithIds.put(R.id.layout_folder_list, 5);
        sViewsWithIds.put(R.id.layout_clean_count, 6);
        sViewsWithIds.put(R.id.tv_clean_count, 7);
        sViewsWithIds.put(R.id.tv_clean_unit, 8);
        sViewsWithIds.put(R.id.tv_scan_status, 9);
        sViewsWithIds.put(R.id.rv_root_file, 10);
        sViewsWithIds.put(R.id.layout_bottom_action, 11);
        sViewsWithIds.put(R.id.stv_clean, 12);
    }

    /**
     * Argument order matches the base constructor, so each view lands in the field of the same
     * name.
     */
    public ActivityKeyEmptyFolderScanBindingImpl(Object bindingComponent, View root,
            LottieAnimationView animScanFolder, ImageView ivBack, RelativeLayout layoutFolderList,
            RecyclerView rvRootFile, ShapeTextView stvClean, TextView tvCleanCount, TextView tvScanStatus) {
        super(bindingComponent, root, animScanFolder, ivBack, layoutFolderList, rvRootFile, stvClean,
                tvCleanCount, tvScanStatus);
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
        // Always false, so no reported field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
