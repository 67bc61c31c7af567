/*
 * Binds the second image-list screen from a six-slot array that mapBindings fills using a
 * five-entry id table. The private constructor passes slots 5, 3 and 2 to the base class and binds
 * the included title bar in slot 1 through its own binding class. It then untags the root linear
 * layout and tags the root with this binding. Dirty tracking is one flag word, set and scheduled
 * by invalidateAll and cleared by executeBindings.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class ActivityImageList2BindingImpl extends ActivityImageList2Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rcv_image, 2);
        // Slot 4 is collected by mapBindings but not handed to the base class.
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.iv_empty, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }

    public ActivityImageList2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityImageList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // the title bar is an included layout with its own binding
        if (bindings[1] != null) {
            // Skipped when slot 1 is null. The returned binding is not stored, so this class keeps
            // no reference to the title bar's views.
            IncludeTitleBarWhiteBinding.bind((View) bindings[1]);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups from the root view return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set means pending until executeBindings runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
