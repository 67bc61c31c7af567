/*
 * Ties the translate screen's inflated view tree to a binding object that holds no variables and
 * evaluates no view expressions. The public constructor collects the root and its nine id-tagged
 * views into a ten-slot array, and the private one tags the root, records the binding on it and
 * marks it dirty. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.csxx.cleanmaster.R;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is the root, so these
        // ids take slots 1 to 9 and the array needs ten entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_input, 4);
        sViewsWithIds.put(R.id.must_input_et, 5);
        sViewsWithIds.put(R.id.must_simplified_any, 6);
        sViewsWithIds.put(R.id.must_traditional_any, 7);
        sViewsWithIds.put(R.id.must_leetspeak_any, 8);
        sViewsWithIds.put(R.id.must_result_tv, 9);
    }

    public ActivityTranslateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count of 10 must equal one more than the highest slot number above, or mapBindings
        // has no room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero registers no observable objects, which matches onFieldChange
        // always answering false.
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag("layout/activity_translate_0");
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, since no view here takes a bound value;
        // afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
