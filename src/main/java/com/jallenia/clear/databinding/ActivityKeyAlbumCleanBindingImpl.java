/*
 * Passes nine views straight to the base binding and keeps one dirty flag, which its methods read
 * and write under this object's lock. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without writing to
 * any view. No variable or field value feeds the views.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class ActivityKeyAlbumCleanBindingImpl extends ActivityKeyAlbumCleanBinding {

    /**
     * Maps each view resource id to a distinct index from 1 to 9; the static block fills it once
     * when the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_img_count, 2);
        sViewsWithIds.put(R.id.tv_scan_status, 3);
        sViewsWithIds.put(R.id.layout_time_option, 4);
        sViewsWithIds.put(R.id.tv_sort_time, 5);
        sViewsWithIds.put(R.id.layout_sort, 6);
        sViewsWithIds.put(R.id.iv_sort, 7);
        sViewsWithIds.put(R.id.rv_key_image, 8);
        sViewsWithIds.put(R.id.tv_del_image, 9);
    }

    public ActivityKeyAlbumCleanBindingImpl(Object bindingComponent, View root, ImageView ivBack, ImageView ivSort,
            LinearLayout layoutSort, LinearLayout layoutTimeOption, RecyclerView rvKeyImage,
            ShapeTextView tvDelImage, TextView tvImgCount, TextView tvScanStatus, TextView tvSortTime) {
        super(bindingComponent, root, ivBack, ivSort, layoutSort, layoutTimeOption, rvKeyImage, tvDelImage,
                tvImgCount, tvScanStatus, tvSortTime);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; any nonzero value counts as pending until
                // executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the base class schedules the rebind without this
        // monitor held.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
