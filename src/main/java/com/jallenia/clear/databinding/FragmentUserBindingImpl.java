/*
 * Adds the no-variable rebind cycle to FragmentUserBinding. invalidateAll flags the binding dirty
 * and requests a rebind, hasPendingBindings checks the flag, and executeBindings clears it. The
 * constructor forwards three views to the base class by position.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    /**
     * Six ids map to the indexes 1 to 6 in the order they are put, from ll_user_item at 1 to
     * rcv_user at 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_item, 1);
        sViewsWithIds.put(R.id.ll_days, 2);
        sViewsWithIds.put(R.id.rcv_days, 3);
        sViewsWithIds.put(R.id.user_ad, 4);
        sViewsWithIds.put(R.id.fl_restrication, 5);
        sViewsWithIds.put(R.id.rcv_user, 6);
    }

    public FragmentUserBindingImpl(Object bindingComponent, View root, LinearLayout llUserItem, RecyclerView rcvUser, FrameLayout userAd) {
        super(bindingComponent, root
            , llUserItem
            , rcvUser
            , userAd
            );
    }
    @Override
    public final void invalidateAll() {
        // The flag is written under the lock and before requestRebind, so once this block exits,
        // hasPendingBindings sees 1 rather than a stale 0.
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
        // Every call reports success, but nothing is stored, so the variable has no effect on
        // binding.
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
