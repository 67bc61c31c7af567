/*
 * Binds a tool fragment layout. mapBindings places the root and four views with ids in a five-slot
 * array. The private constructor hands slot 4 (the ad container) and slot 3 (the function list) to
 * the base class and only casts the other two. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.csxx.cleanmaster.R;

public class FragmentOneClickCleanupKingToolBindingImpl extends FragmentOneClickCleanupKingToolBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rcv_main_function gets slot 3 and fl_ad slot 4, which match the two casts passed to the
        // base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool_title, 1);
        sViewsWithIds.put(R.id.ll_tool_item_container, 2);
        sViewsWithIds.put(R.id.rcv_main_function, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentOneClickCleanupKingToolBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentOneClickCleanupKingToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindingComponent
            );
        // the other views with ids are only cast, not kept
        LinearLayout toolItemContainer = (LinearLayout) bindings[2];
        TextView toolTitleText = (TextView) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
