/*
 * Binds the second unit-conversion screen and the three unit layouts it includes. mapBindings
 * fills a seven-slot array in which slots 1 to 3 are the included layouts' own binding objects and
 * slots 4 to 6 are plain views. The constructor links the three child bindings to this one. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on this
 * binding's mDirtyFlags first and then pass the same call to each child, so the screen and its
 * parts rebind together.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.csxx.cleanmaster.R;

public class ActivityUnitConvert2BindingImpl extends ActivityUnitConvert2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings. setIncludes(0, ...) states that the
        // three layouts sit directly under the root in slot 0, and that their bindings go into
        // slots 1, 2 and 3 in the listed order. The plain ids then take slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_length_unit", "layout_temperature_unit", "layout_times_unit"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_length_unit,
                R.layout.layout_temperature_unit,
                R.layout.layout_times_unit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_top_any, 4);
        sViewsWithIds.put(R.id.must_back_any, 5);
        sViewsWithIds.put(R.id.must_title_tv, 6);
    }
    // included layouts
    @Nullable
    public final LayoutLengthUnitBinding lengthUnitBinding;
    @Nullable
    public final LayoutTemperatureUnitBinding temperatureUnitBinding;
    @Nullable
    public final LayoutTimesUnitBinding timesUnitBinding;

    public ActivityUnitConvert2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConvert2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slots 1 to 3 hold binding objects, not views, so they are cast to the child binding
        // types.
        this.lengthUnitBinding = (LayoutLengthUnitBinding) bindings[1];
        // Links the child to this binding, which must happen before invalidateAll so the child is
        // part of the first rebind.
        setContainedBinding(this.lengthUnitBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.temperatureUnitBinding = (LayoutTemperatureUnitBinding) bindings[2];
        setContainedBinding(this.temperatureUnitBinding);
        this.timesUnitBinding = (LayoutTimesUnitBinding) bindings[3];
        setContainedBinding(this.timesUnitBinding);
        setRootTag(root);
        // Runs after all three children are assigned, because invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Propagates invalidation so every included layout is marked dirty together with this one.
        // It depends on all three child bindings having been mapped.
        lengthUnitBinding.invalidateAll();
        temperatureUnitBinding.invalidateAll();
        timesUnitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first, then each child in turn. The first child with
        // pending work makes the answer true.
        if (lengthUnitBinding.hasPendingBindings()) {
            return true;
        }
        if (temperatureUnitBinding.hasPendingBindings()) {
            return true;
        }
        if (timesUnitBinding.hasPendingBindings()) {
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every child, so observation in the included layouts follows the
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lengthUnitBinding.setLifecycleOwner(lifecycleOwner);
        temperatureUnitBinding.setLifecycleOwner(lifecycleOwner);
        timesUnitBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the children run, because this layout has no
            // expressions of its own.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in the same pass, in the same order the
        // children were linked.
        executeBindingsOn(lengthUnitBinding);
        executeBindingsOn(temperatureUnitBinding);
        executeBindingsOn(timesUnitBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
