/*
 * Binds a RelativeLayout root that embeds three included layouts, for length, temperature and
 * times units, plus three views found by id, and has no variables of its own. Construction maps
 * the tree into a seven-slot array, wraps slots 1 to 3 as child bindings and marks itself dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this level
 * first and then on the three children in slot order. mDirtyFlags is guarded by this object's
 * monitor and tracks this level only.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityUnitConvert3BindingImpl extends ActivityUnitConvert3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the includes registered below, and 4 to 6 come
        // from the id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_length_unit", "layout_temperature_unit", "layout_times_unit"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_length_unit, R.layout.layout_temperature_unit, R.layout.layout_times_unit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_top_any, 4);
        sViewsWithIds.put(R.id.must_back_any, 5);
        sViewsWithIds.put(R.id.must_title_tv, 6);
    }
    // views
    @Nullable
    public final com.jallenia.clear.databinding.LayoutLengthUnitBinding mboundView1;
    @Nullable
    public final com.jallenia.clear.databinding.LayoutTemperatureUnitBinding mboundView2;
    @Nullable
    public final com.jallenia.clear.databinding.LayoutTimesUnitBinding mboundView3;

    public ActivityUnitConvert3BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConvert3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Each cast must match the include's binding type; pointing slot 1 at a different layout
        // would throw ClassCastException here.
        this.mboundView1 = (com.jallenia.clear.databinding.LayoutLengthUnitBinding) bindings[1];
        // Registers this binding as the child's container, so a rebind that the child requests is
        // routed up through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.jallenia.clear.databinding.LayoutTemperatureUnitBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.jallenia.clear.databinding.LayoutTimesUnitBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // Runs last because it dereferences all three child fields, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this level's flag is read under the lock; the children are then asked outside
            // it, and the check stops at the first one that reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
