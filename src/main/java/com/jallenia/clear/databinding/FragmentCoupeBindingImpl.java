/*
 * Concrete binding for a fragment layout with a LinearLayout root, five LinearLayout rows and one
 * FrameLayout. The public constructor has mapBindings fill a seven-slot array from the id table.
 * The private constructor casts the slots in the base class's order, tags the root and calls
 * invalidateAll. No variables or observable fields exist, so executeBindings only clears the dirty
 * flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.csxx.cleanmaster.R;

public class FragmentCoupeBindingImpl extends FragmentCoupeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, so the binding counts as pending from creation. It is accessed
     * only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // must_ad_fl sits at slot 3 between the rows, so ll_coupe3 through 5 take slots 4 to 6.
        sparseIntArray.put(R.id.ll_coupe1, 1);
        sViewsWithIds.put(R.id.ll_coupe2, 2);
        sViewsWithIds.put(R.id.must_ad_fl, 3);
        sViewsWithIds.put(R.id.ll_coupe3, 4);
        sViewsWithIds.put(R.id.ll_coupe4, 5);
        sViewsWithIds.put(R.id.ll_coupe5, 6);
    }

    public FragmentCoupeBindingImpl(@NonNull View root,
                                    @Nullable DataBindingComponent component) {
        // Seven slots is root slot 0 plus six ids, one more than the highest slot, 6.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentCoupeBindingImpl(DataBindingComponent component, View root,
                                     Object[] bindings) {
        // The rows go first as slots 1, 2, 4, 5 and 6, and the FrameLayout from slot 3 goes last.
        // Changing the table means reordering these casts.
        super(component, root
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Returns true for any id although no variable exists to set.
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
            // Nothing to evaluate, so the rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
