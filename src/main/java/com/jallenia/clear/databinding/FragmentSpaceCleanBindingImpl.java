/*
 * Completes FragmentSpaceCleanBinding with a dirty-flag cycle and no bound variables.
 * invalidateAll marks the binding dirty and schedules a rebind, hasPendingBindings reads that
 * mark, and executeBindings clears it. The constructor forwards its eight views to the base class,
 * which stores them by position.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.kwad.sdk.R;

public class FragmentSpaceCleanBindingImpl extends FragmentSpaceCleanBinding  {

    /**
     * Maps nine view ids to the indexes 1 to 9, with one entry per id; the map is built once when
     * the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_percent_tv, 2);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_memory_tv, 3);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_space_clean_1_any, 4);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_ad_fl, 5);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_space_clean_2_any, 6);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_space_clean_3_any, 7);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_space_clean_4_any, 8);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.must_space_clean_5_any, 9);
    }

    /**
     * Forwards the eight views unchanged and in order; the base class stores each one in the field
     * at the same position.
     */
    public FragmentSpaceCleanBindingImpl(Object bindingComponent, View root, FrameLayout mustAdFl, TextView mustMemoryTv, TextView mustPercentTv, ShapeLinearLayout mustSpaceClean1Any, ShapeLinearLayout mustSpaceClean2Any, ShapeLinearLayout mustSpaceClean3Any, ShapeLinearLayout mustSpaceClean4Any, ShapeLinearLayout mustSpaceClean5Any) {
        super(bindingComponent, root
            , mustAdFl
            , mustMemoryTv
            , mustPercentTv
            , mustSpaceClean1Any
            , mustSpaceClean2Any
            , mustSpaceClean3Any
            , mustSpaceClean4Any
            , mustSpaceClean5Any
            );
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1L first and then calling requestRebind, in that order, means the
                // pending mark is already visible when the scheduled rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so a check racing invalidateAll
            // sees either 0 or 1 and never a torn long.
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
