/*
 * Concrete binding for the permission app list screen that forwards its four views to the base. It
 * tracks rebinds with one dirty bit: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class ActivityPermissionAppListBindingImpl extends ActivityPermissionAppListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.rcv_permission, 4);
    }

    public long mDirtyFlags;

    public ActivityPermissionAppListBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            RecyclerView rcvPermission, TextView tvTips, TextView tvTitle) {
        // The constructor takes tvTips before tvTitle, but the base wants tvTitle first, so the
        // two are swapped here. Passing them in declared order would store the tips view in
        // tvTitle.
        super(bindingComponent, root, ivBack, rcvPermission, tvTitle, tvTips);
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with executeBindings clearing it on
        // another thread.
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
