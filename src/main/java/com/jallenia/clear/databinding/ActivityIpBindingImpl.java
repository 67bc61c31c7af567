/*
 * IP screen binding whose constructor only forwards its arguments: it looks up no views, does not
 * tag the root and does not invalidate. An eleven-entry id table is still kept static. mDirtyFlags
 * starts at 0 and drives the rebind cycle once invalidateAll is called.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityIpBindingImpl extends ActivityIpBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its own slot from 1 to 11, which leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_main, 3);
        sViewsWithIds.put(R.id.ll_ip, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_ip, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.tv_other, 8);
        sViewsWithIds.put(R.id.ll_check, 9);
        sViewsWithIds.put(R.id.et_other, 10);
        sViewsWithIds.put(R.id.tv_click, 11);
    }

    /**
     * localFieldCount comes from the caller. onFieldChange returns false for every field, so no
     * observed change marks the binding dirty.
     */
    public ActivityIpBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
            );
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag any method here sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0, so no rebind is reported pending until invalidateAll runs.
     */
    public long mDirtyFlags;
}
