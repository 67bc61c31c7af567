/*
 * Concrete binding for the find-virus screen that takes its two views ready-made from the caller
 * instead of looking them up under the root. A two-entry id table is kept static. The dirty-flag
 * methods follow the usual cycle: invalidateAll sets bit 1 and schedules a rebind, and
 * executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.kwad.sdk.R;

public class ActivityFindVirusBindingImpl extends ActivityFindVirusBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pbProgress, 2);
    }

    /**
     * The constructor neither tags the root nor calls invalidateAll, so the binding is not pending
     * after construction.
     */
    public ActivityFindVirusBindingImpl(Object bindingComponent, View root, ShapeConstraintLayout shapeLayout, ProgressBar progressBar) {
        super(bindingComponent, root, shapeLayout, progressBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
}
