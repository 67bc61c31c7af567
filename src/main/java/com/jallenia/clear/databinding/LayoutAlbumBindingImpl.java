/*
 * Concrete LayoutAlbumBinding that adds dirty-flag bookkeeping on top of the abstract base.
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports that
 * mark, and executeBindings clears it. Every read and write of the flag locks this instance. No
 * variables or observable fields feed values into the views.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class LayoutAlbumBindingImpl extends LayoutAlbumBinding {

    /**
     * Static id-to-index table, filled once when the class loads; its single entry maps
     * rcv_uninstall to 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_uninstall, 1);
    }
    /**
     * Bit set of pending work: 0 means nothing is pending, and 0x1 is the only bit this class
     * sets.
     */
    public long mDirtyFlags;

    public LayoutAlbumBindingImpl(Object bindingComponent, View root, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, constraintLayout, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit is set under the lock before requestRebind, so the scheduled pass and
                // hasPendingBindings both see the binding as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; the read takes the same lock the writers use.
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
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

	@Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no bound expressions to
            // write into the views.
            mDirtyFlags = 0;
        }
    }
}
