/*
 * Concrete binding with no bound variables, whose dirty flag records whether a rebind is pending.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings only clears it. The
 * constructor stores the layout it is given directly and never calls invalidateAll, so a new
 * instance reports no pending bindings until something invalidates it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending, and it is read and written only while holding this object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
    }

    public DialogLoadingBindingImpl(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, relativeLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id even though nothing is stored, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
