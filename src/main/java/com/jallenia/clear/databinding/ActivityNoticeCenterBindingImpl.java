/*
 * Concrete binding for the notice center layout whose rebind cycle uses one dirty bit.
 * invalidateAll sets the bit and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. The constructor only forwards the back
 * button to the base.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityNoticeCenterBindingImpl extends ActivityNoticeCenterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in a bindings array: rl_top gets slot 1 and iv_back gets
        // slot 2, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    public long mDirtyFlags;

    public ActivityNoticeCenterBindingImpl(Object bindingComponent, View root, ImageView ivBack) {
        super(bindingComponent, root, ivBack);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
