/*
 * Concrete LayoutTemperatureUnitBinding that only records whether a rebind is pending.
 * invalidateAll sets a dirty bit and calls requestRebind, hasPendingBindings reports the bit, and
 * executeBindings clears it. All of this happens under a lock on this instance. The static table
 * names five view ids, but the binding declares no variables or observed fields to fill them.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class LayoutTemperatureUnitBindingImpl extends LayoutTemperatureUnitBinding {

    /**
     * Id-to-index table built once at class load; the five ids take 1 through 5 in put order, for
     * example must_ksd_et is 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_ssd_et, 1);
        sViewsWithIds.put(R.id.must_hsd_et, 2);
        sViewsWithIds.put(R.id.must_ksd_et, 3);
        sViewsWithIds.put(R.id.must_lsd_et, 4);
        sViewsWithIds.put(R.id.must_lsds_et, 5);
    }
    /**
     * 0 when nothing is pending, 0x1 after invalidateAll.
     */
    public long mDirtyFlags;

    public LayoutTemperatureUnitBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock before requestRebind, so the pass that follows observes
                // the dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value reports pending work; the lock matches the writers'.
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
        // No observed fields exist, so this is always false.
        return false;
    }

	@Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work in the pass is resetting the flags, as no bound values reach the
            // views.
            mDirtyFlags = 0;
        }
    }
}
