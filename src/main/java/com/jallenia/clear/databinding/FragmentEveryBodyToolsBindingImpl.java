/*
 * Binds the every-body tools layout. The static table assigns slots to view ids, mapBindings
 * collects the views into an array by slot, and the private constructor hands eleven of them to
 * the parent in its parameter order. One tip text view is cast only to a local. A single long of
 * dirty flags, locked on this, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings. No variables or observable fields are bound.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class FragmentEveryBodyToolsBindingImpl extends FragmentEveryBodyToolsBinding {

    /**
     * Twelve ids take slots 1 to 12, and slot 0 is kept for the root. The button ids are not in
     * numeric order: btn_ever_body9 takes slot 6 and btn_ever_body3 takes slot 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.btn_ever_body1, 4);
        sViewsWithIds.put(R.id.btn_ever_body2, 5);
        sViewsWithIds.put(R.id.btn_ever_body9, 6);
        sViewsWithIds.put(R.id.btn_ever_body8, 7);
        sViewsWithIds.put(R.id.btn_ever_body7, 8);
        sViewsWithIds.put(R.id.btn_ever_body6, 9);
        sViewsWithIds.put(R.id.btn_ever_body5, 10);
        sViewsWithIds.put(R.id.btn_ever_body4, 11);
        sViewsWithIds.put(R.id.btn_ever_body3, 12);
    }

    public FragmentEveryBodyToolsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 covers the root slot plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentEveryBodyToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, so btnEverBody1 gets slot 4 and
        // btnEverBody3 gets slot 12. The last argument, slot 1 (state_top), becomes titleBar, and
        // tv_tips (slot 2) is only cast to a local.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[11]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
            // views with ids that are not kept as fields
            android.widget.TextView localTextView0 = (android.widget.TextView) bindings[2];
        ((com.allen.library.shape.ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones; it replaces that with 1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; executeBindings reads no variables.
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
            // Clearing the flags is the whole rebind, so no view changes after inflation.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
