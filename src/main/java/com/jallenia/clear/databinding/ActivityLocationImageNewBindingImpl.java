/*
 * Completes the nine-field binding with an eleven-entry id table and one dirty flag under this
 * object's lock. Views pass unchanged to the base constructor; invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reads it, and executeBindings resets it with no view
 * written.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.csxx.cleanmaster.R;

public class ActivityLocationImageNewBindingImpl extends ActivityLocationImageNewBinding {

    /**
     * Indexes 1 to 11 in put order; title_bar, iv_back, iv_select_status and ll_promise have no
     * constructor argument, and ll_select at 9 is also the id the base class looks up for its
     * llSelect field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_select_status, 4);
        sViewsWithIds.put(R.id.ll_promise, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.rcv_image, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.ll_select, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_clear, 11);
    }

    public ActivityLocationImageNewBindingImpl(Object bindingComponent, View root, ShapeButton btnClear,
            ShapeButton btnDelete, ImageView ivClose, TextView tvTitle, LinearLayout llEmpty,
            LinearLayout llSelect, RecyclerView rcvImage, ConstraintLayout llContent) {
        super(bindingComponent, root, btnClear, btnDelete, ivClose, tvTitle, llEmpty, llSelect, rcvImage,
                llContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, after the flag is already set.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false whatever changed, so no change re-dirties the binding.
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
