/*
 * Wires a RelativeLayout root to three embedded child bindings, for length, temperature and times
 * units, plus three views located by id, and binds no variables. Its slot layout and method bodies
 * match ActivityUnitConvert3BindingImpl; only the superclass differs.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityUnitConvertBindingImpl extends ActivityUnitConvertBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // setIncludes attaches the three child layouts under slot 0. The name, slot and layout-id
        // arrays are read by position, so reordering one array without the others pairs the wrong
        // slot with the wrong layout.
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

    public ActivityUnitConvertBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConvertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.jallenia.clear.databinding.LayoutLengthUnitBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.jallenia.clear.databinding.LayoutTemperatureUnitBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.jallenia.clear.databinding.LayoutTimesUnitBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1L overwrites the all-ones starting value, so after construction a
                // single bit marks this level dirty until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        // Scheduled only after all three children are invalidated, so the pass it triggers finds
        // each child dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // The base class stores the owner first; each child then gets the same owner, so all four
        // bindings hold one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing observable is registered and
        // there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, under the same lock that invalidateAll
            // and hasPendingBindings use. No view at this level is written, so the pass only
            // drives the three includes in order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
