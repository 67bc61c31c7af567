/*
 * Concrete binding that keeps a single dirty flag and binds no variables or observable fields.
 * invalidateAll marks the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it without touching any view. Every access to the flag goes through the
 * same instance lock, so a reset cannot interleave with a mark.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.jallenia.clear.view.weight.MySmartRecyclerView;
import com.csxx.cleanmaster.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentWallpaperVideoBindingImpl extends FragmentWallpaperVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps three layout view ids to the indexes 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_video_null_data, 1);
        sViewsWithIds.put(R.id.fragment_video_smart, 2);
        sViewsWithIds.put(R.id.fragment_video_recycler, 3);
    }

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; nonzero means work is pending.
     */
    public long mDirtyFlags;
    public FragmentWallpaperVideoBindingImpl(Object bindingComponent, View root, NullDataLayoutBinding fragmentVideoNullData, MySmartRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root
              , fragmentVideoNullData, recyclerView, refreshLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock so the rebind request runs without holding this monitor.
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
        // Accepts any variable id and value, always reporting success without storing anything.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
