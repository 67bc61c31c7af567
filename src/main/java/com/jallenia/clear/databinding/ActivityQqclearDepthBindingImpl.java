/*
 * Finds seven views under a FrameLayout root and hands them to ActivityQqclearDepthBinding.
 * mapBindings walks the tree once and puts each view into the slot that sViewsWithIds gives its
 * id; the private constructor then casts the slots and forwards them in the superclass's parameter
 * order. After that only a dirty-flag word changes: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityQqclearDepthBindingImpl extends ActivityQqclearDepthBinding  {

    /**
     * Slots 1 to 7 index the bindings array. They need not follow the superclass's parameter
     * order, because the constructor picks each slot by number.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_bg_ab, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.but_title_back, 3);
        sViewsWithIds.put(R.id.layout_size_view, 4);
        sViewsWithIds.put(R.id.tv_clear_size, 5);
        sViewsWithIds.put(R.id.tv_clear_unit, 6);
        sViewsWithIds.put(R.id.recy_qq_depth_clear, 7);
    }

    public ActivityQqclearDepthBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: 0 for the root and 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityQqclearDepthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots for the superclass: for example, butTitleBack comes from slot 3 and
        // ivBgAb from slot 1. Each cast fails at run time if the layout puts a different view type
        // under that id.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and links the root view to this binding.
        setRootTag(root);
        // Turns the all-ones starting flag into 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing the flag under the lock keeps hasPendingBindings from reading a partly
                // written long.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which clears the flag.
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only marks the bindings as applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
