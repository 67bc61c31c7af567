/*
 * Turns an inflated tool fragment layout into the FragmentMfToolBinding fields. mapBindings walks
 * the view tree and fills an 11-slot array using the id table. The private constructor then picks
 * slots out of that array in the order the base constructor wants, and the dirty-flag methods run
 * an empty rebind cycle. The public constructor builds the array that the private one reads.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.csxx.cleanmaster.R;

public class FragmentMfToolBindingImpl extends FragmentMfToolBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The private constructor indexes by these slot numbers: R.id.ll_dcjw is put at 6 and
        // bindings[6] becomes llDcjw, while R.id.ll_sjjs at 5 becomes llSjjs. Changing a number
        // here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_name2, 2);
        sViewsWithIds.put(R.id.tv_go_thin, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.ll_sjjs, 5);
        sViewsWithIds.put(R.id.ll_dcjw, 6);
        sViewsWithIds.put(R.id.ll_hdpx, 7);
        sViewsWithIds.put(R.id.ll_wlcs, 8);
        sViewsWithIds.put(R.id.ll_eyrjjc, 9);
        sViewsWithIds.put(R.id.ll_sjbd, 10);
    }

    public long mDirtyFlags = -1L;

    public FragmentMfToolBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots are ten ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentMfToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // the other view with an id is only cast, not kept
        TextView nameText = (TextView) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Brings the -1 start value down to a single dirty bit and schedules a rebind.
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
            // There is nothing to evaluate, so clearing the flags is the whole binding pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
