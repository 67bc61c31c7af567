/*
 * Concrete LayoutApkFunctionBinding that tracks only whether a rebind is pending. invalidateAll
 * sets a dirty bit and calls requestRebind, hasPendingBindings reports the bit, and
 * executeBindings resets it. All three touch mDirtyFlags while holding this instance's lock. The
 * class declares no variables and observes no fields, so the views never receive bound values.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class LayoutApkFunctionBindingImpl extends LayoutApkFunctionBinding {

    /**
     * Id-to-index table built once at class load; the five ids take indexes 1 through 5 in the
     * order they are put, for example btn_clear maps to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_selected_list, 1);
        sViewsWithIds.put(R.id.rcv_uninstall, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.btn_clear, 4);
        sViewsWithIds.put(R.id.iv_select_all, 5);
    }
    /**
     * Pending-work bits: 0 when clean, 0x1 after invalidateAll; no other bit is ever set here.
     */
    public long mDirtyFlags;

    public LayoutApkFunctionBindingImpl(Object bindingComponent, View root, Button button, ConstraintLayout constraintLayout,
            ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, button, constraintLayout, imageView, recyclerView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit is set inside the lock before requestRebind runs, so a concurrent
                // hasPendingBindings cannot see a stale 0 after the request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero flag value. The check runs under the lock so it agrees
            // with the writers.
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
        // Always false, because nothing is observed and no field change can dirty this binding.
        return false;
    }

	@Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags to 0; with no expressions there is nothing to push
            // into the views.
            mDirtyFlags = 0;
        }
    }
}
