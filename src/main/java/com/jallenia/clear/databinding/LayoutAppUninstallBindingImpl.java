/*
 * Concrete LayoutAppUninstallBinding whose only state is a dirty-flag word. invalidateAll marks it
 * and schedules a rebind through requestRebind, hasPendingBindings reports whether the mark is
 * set, and executeBindings clears it. Each access to mDirtyFlags is guarded by synchronizing on
 * this instance, so calls from different threads stay consistent. No variables or observed fields
 * drive the views.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class LayoutAppUninstallBindingImpl extends LayoutAppUninstallBinding {

    /**
     * Id-to-index table filled once at class load; the five ids get 1 through 5 in put order, so
     * ll_tips_bg maps to 1 and rcv_uninstall to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tips_bg, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.app_uninstall_ad, 4);
        sViewsWithIds.put(R.id.rcv_uninstall, 5);
    }
    /**
     * Holds 0 when no rebind is pending and 0x1 once invalidateAll has run.
     */
    public long mDirtyFlags;

    public LayoutAppUninstallBindingImpl(Object bindingComponent, View root, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat,
            ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, frameLayout, linearLayoutCompat, imageView, recyclerView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit is written under the lock before requestRebind, so the rebind it
                // schedules finds the binding marked dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed; the read shares the writers' lock.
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
        // Nothing is observed, so this never reports a change that needs a rebind.
        return false;
    }

	@Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 and does nothing else, since no bound values exist to apply.
            mDirtyFlags = 0;
        }
    }
}
