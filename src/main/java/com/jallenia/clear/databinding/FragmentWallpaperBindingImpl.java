/*
 * Tracks whether a rebind is pending with one dirty flag and binds no data otherwise.
 * invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it, all under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to a small integer index, starting at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_wallpaper_null_data, 1);
        sViewsWithIds.put(R.id.rcv_list, 2);
    }

    /**
     * Nonzero means a rebind is pending; each method here reads or writes it under
     * synchronized(this).
     */
    public long mDirtyFlags;
    public FragmentWallpaperBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Returns true for any id without storing the value, so every variable looks accepted.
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
}
