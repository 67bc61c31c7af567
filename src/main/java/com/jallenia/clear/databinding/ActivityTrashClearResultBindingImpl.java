/*
 * Builds the cleaning-result screen's binding from an inflated view tree. The root and seven
 * id-tagged views are collected into an eight-slot array, and five of those slots are cast and
 * handed to the parent's fields. The binding has no variables, and its only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.csxx.cleanmaster.R;

public class ActivityTrashClearResultBindingImpl extends ActivityTrashClearResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the indexes the private constructor reads. For example, R.id.iv_back
        // maps to slot 7, which becomes ivBack. state_top and layout_title receive slots 5 and 6
        // but are not passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_clean_tips, 1);
        sViewsWithIds.put(R.id.tv_clean_size, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.stv_complete, 4);
        sViewsWithIds.put(R.id.state_top, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
    }

    public ActivityTrashClearResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTrashClearResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor: slot 1 becomes tvCleanTips and slot 2
        // becomes tvCleanSize, even though their ids are listed in the other order above.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests the first rebind.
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
        // Returns true for any id without storing the value.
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
            // Clearing the flags is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
