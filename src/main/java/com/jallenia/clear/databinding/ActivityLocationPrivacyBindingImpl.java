/*
 * Backs the two-view binding with a four-entry id table and a dirty flag; executeBindings only
 * clears the flag, so binding never alters either view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.csxx.cleanmaster.R;

public class ActivityLocationPrivacyBindingImpl extends ActivityLocationPrivacyBinding {

    /**
     * rl_top is 1 and iv_back 2, matching the two fields; tv_title 3 and iv_bg_ab 4 have no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_bg_ab, 4);
    }

    public ActivityLocationPrivacyBindingImpl(Object bindingComponent, View root, ConstraintLayout rlTop,
            ImageView ivBack) {
        super(bindingComponent, root, rlTop, ivBack);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only value this class writes other
                // than 0.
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
        boolean variableSet = true;
            // Every id yields true and the value is dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change ever reports a need to rebind.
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
