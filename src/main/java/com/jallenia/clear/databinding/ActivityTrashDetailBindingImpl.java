/*
 * Wraps the trash-detail screen's inflated view tree in a binding with no variables. Eight slots
 * are collected, five views are cast into the parent's fields, and the title bar's view is wrapped
 * in its own binding. mDirtyFlags is the only state, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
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

public class ActivityTrashDetailBindingImpl extends ActivityTrashDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are registered as includes, so the title bar at slot 1 is found as a plain
        // view and wrapped by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_tips, 2);
        sViewsWithIds.put(R.id.tv_total_size, 3);
        sViewsWithIds.put(R.id.iv_select, 4);
        sViewsWithIds.put(R.id.rcv_trash, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.btn_clear, 7);
    }

    public ActivityTrashDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root plus the seven ids, numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTrashDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the title bar's view. It is wrapped with IncludeTitleBarWhiteBinding.bind
        // when present, and titleBar stays null when mapBindings found no view with that id.
        super(bindingComponent, root
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jallenia.clear.view.weight.RippleView) bindings[6]
            , bindings[1] != null ? IncludeTitleBarWhiteBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Accepts any id and value without keeping them and returns true.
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
            // Only clears the flags. The title bar binding is not rebound from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
