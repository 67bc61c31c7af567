/*
 * Maps an inflated fragment layout onto FragmentMineBinding. mapBindings fills a six-slot array
 * from the id table, and the private constructor passes the ad container and the list to the base
 * in its root-first, component-last order. The remaining methods run a rebind cycle with no
 * expressions. Construction ends by tagging the root with this binding and requesting a first
 * rebind.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.allen.library.shape.ShapeLinearLayout;
import com.csxx.cleanmaster.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.user_ad goes to slot 5 and R.id.rcv_user to slot 4; the constructor reads those
        // exact slots for adContainer and recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoIv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.sll_user, 3);
        sViewsWithIds.put(R.id.rcv_user, 4);
        sViewsWithIds.put(R.id.user_ad, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is root, ad container, list, component. Passing bindings[4] and
        // bindings[5] the other way round would fail the casts at runtime, because a RecyclerView
        // is not a FrameLayout.
        super(root
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindingComponent
            );
        // the other views with ids are only cast, not kept
        RoundedImageView logoImage = (RoundedImageView) bindings[1];
        // Each cast throws ClassCastException if the layout gives that id a different view type,
        // even though the result is never used.
        ShapeLinearLayout userLayout = (ShapeLinearLayout) bindings[3];
        TextView titleText = (TextView) bindings[2];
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
