/*
 * Supplies the dirty-flag methods for FragmentPhoneSpecialBinding. Its only constructor takes
 * views that are already resolved and forwards them to the base class, so this class never hands
 * the id table to mapBindings. mDirtyFlags starts at 0, and the constructor neither tags the root
 * nor calls invalidateAll, so hasPendingBindings is false until a caller invalidates.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.csxx.cleanmaster.R;

public class FragmentPhoneSpecialBindingImpl extends FragmentPhoneSpecialBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11, including views that have no field in the base class,
        // such as abl_layout and nested_scroll.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abl_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nested_scroll, 4);
        sViewsWithIds.put(R.id.cl_clear_video, 5);
        sViewsWithIds.put(R.id.videoIcon, 6);
        sViewsWithIds.put(R.id.cl_clear_picture, 7);
        sViewsWithIds.put(R.id.picIcon, 8);
        sViewsWithIds.put(R.id.rcv_special_function, 9);
        sViewsWithIds.put(R.id.fl_ad, 10);
        sViewsWithIds.put(R.id.rcv_special_clear, 11);
    }

    /**
     * With no initializer the value is 0, so the binding reports nothing pending after
     * construction.
     */
    public long mDirtyFlags;

    public FragmentPhoneSpecialBindingImpl(Object bindingComponent, View root, ShapeConstraintLayout clearVideoLayout,
            ShapeConstraintLayout clearPictureLayout, FrameLayout adContainer, RecyclerView specialFunctionList,
            RecyclerView specialClearList, Toolbar toolbar) {
        // The arguments go straight through in the same order with no casts, so a type mismatch
        // shows up at the caller's compile time.
        super(bindingComponent, root, clearVideoLayout, clearPictureLayout, adContainer, specialFunctionList,
                specialClearList, toolbar);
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
