/*
 * Concrete binding for the animated-transitions layout. The public constructor collects the views
 * with mapBindings, keeps none of them, tags the root and schedules a first bind. A dirty flag
 * guarded by the instance lock records pending work. invalidateAll sets the flag and requests a
 * rebind; executeBindings resets it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityAnimatedTransitionsBindingImpl extends ActivityAnimatedTransitionsBinding {
    /**
     * Set to -1 once the superclass constructor returns, and then overwritten with 1 by
     * invalidateAll at the end of construction.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.cl_splash, 1);
        viewIndexMap.put(R.id.lv_body, 2);
        viewIndexMap.put(R.id.tv_progress, 3);
        viewIndexMap.put(R.id.rcv, 4);
        viewIndexMap.put(R.id.tv_tips, 5);
        viewIndexMap.put(R.id.tv_progress_bottom, 6);
        viewIndexMap.put(R.id.tv_tips_bottom, 7);
        viewIndexMap.put(R.id.cl_result, 8);
        viewIndexMap.put(R.id.lottie, 9);
        viewIndexMap.put(R.id.tv_second_result, 10);
    }

    public ActivityAnimatedTransitionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Builds the bindings array before super() runs by passing it through the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ActivityAnimatedTransitionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables. Of the found views, only the root at slot
        // 0 is touched afterwards.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so the same root maps back to this instance.
        this.setRootTag(root);
        // Marks the binding dirty and requests the first bind.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Guarded write, so hasPendingBindings on another thread sees either the old value or 1,
        // never a partial update.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The request is made outside the lock to avoid holding it while the rebind is scheduled.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so this reset is the whole bind.
            this.dirtyFlags = 0;
        }
    }
}
