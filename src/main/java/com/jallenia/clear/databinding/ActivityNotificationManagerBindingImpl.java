/*
 * Concrete binding for the notification manager screen that keeps the views given to it and runs
 * the data-binding dirty cycle with a single bit. invalidateAll sets the bit under the object lock
 * and schedules a rebind. hasPendingBindings reports whether the bit is set, and executeBindings
 * clears it without writing to any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityNotificationManagerBindingImpl extends ActivityNotificationManagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots, from cl_splash at 1 to tv_clear at 10. rl_top,
        // tv_title and llContent have slots but no field in the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_splash, 1);
        sViewsWithIds.put(R.id.lv_body, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.tvSize, 8);
        sViewsWithIds.put(R.id.rcv_notifications, 9);
        sViewsWithIds.put(R.id.tv_clear, 10);
    }

    /**
     * Dirty bits guarded by synchronized(this): 0 means nothing to rebind, and 0x1 means a full
     * rebind is pending.
     */
    public long mDirtyFlags;

    public ActivityNotificationManagerBindingImpl(Object bindingComponent, View root, ConstraintLayout clSplash,
            ImageView ivBack, LottieAnimationView lvBody, RecyclerView rcvNotifications, TextView tvClear,
            TextView tvProgress, TextView tvSize) {
        super(bindingComponent, root, clSplash, ivBack, lvBody, rcvNotifications, tvClear, tvProgress, tvSize);
    }

    @Override
    public final void invalidateAll() {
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
        // Returns true for every variable id but stores nothing.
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
