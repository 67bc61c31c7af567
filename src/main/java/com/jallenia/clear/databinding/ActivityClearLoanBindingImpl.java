/*
 * Binds the clear-loan layout, which has no variables. A static table maps eleven view ids to
 * slots of a twelve-entry array, and the constructor casts slot 1 to a RelativeLayout for
 * topLayout. The remaining methods only track whether a rebind is pending: invalidateAll sets a
 * dirty flag and requests a rebind, executeBindings clears it, and both take the same lock on this
 * instance.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityClearLoanBindingImpl extends ActivityClearLoanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 11 and must stay below the count of 12 passed to mapBindings;
        // slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_loan_num, 4);
        sViewsWithIds.put(R.id.tv_tool_loan_type, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.tv_tool_loan_time, 7);
        sViewsWithIds.put(R.id.iv_right2, 8);
        sViewsWithIds.put(R.id.tv_tool_loan_rate, 9);
        sViewsWithIds.put(R.id.iv_right3, 10);
        sViewsWithIds.put(R.id.tv_start_loan, 11);
    }

    public ActivityClearLoanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings runs before this instance exists, walking root and filling an Object array
        // indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityClearLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root after the root view's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the invalidateAll call at the end of the constructor narrows
     * it to 0x1 before the object is returned.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
