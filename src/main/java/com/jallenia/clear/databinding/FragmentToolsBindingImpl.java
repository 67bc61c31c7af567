/*
 * Runs the rebind cycle for FragmentToolsBinding with no views, variables or observed fields.
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool_title, 1);
        sViewsWithIds.put(R.id.ll_tools_content, 2);
    }

    /**
     * Unlike the other bindings here, the caller chooses localFieldCount and it is passed through
     * unchanged; onFieldChange still returns false for any field.
     */
    public FragmentToolsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
            );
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
        // The check takes the lock so that it sees the latest value written by invalidateAll or
        // executeBindings, such as 1 after invalidateAll.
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
