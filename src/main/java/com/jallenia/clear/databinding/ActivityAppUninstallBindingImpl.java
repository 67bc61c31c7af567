/*
 * Concrete binding for the app uninstall layout. mapBindings locates the views and four of them go
 * to the superclass. The root's tag is then cleared and replaced by this binding, and a first bind
 * is scheduled. A lock-guarded dirty flag marks pending work, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.csxx.cleanmaster.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityAppUninstallBindingImpl extends ActivityAppUninstallBinding {
        /**
         * Set to -1 once the superclass constructor returns; invalidateAll then sets it to 1
         * before construction ends.
         */
        public long dirtyFlags = -1L;

        @Nullable
        public static final SparseIntArray viewIndexMap;

static {
        viewIndexMap = new SparseIntArray();
        // Maps seven ids to slots 1 to 7. Slot 0 is the root ConstraintLayout, so the bindings
        // array has 8 entries.
        viewIndexMap.put(R.id.rl_top, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.tv_title, 3);
        viewIndexMap.put(R.id.tab_title, 4);
        viewIndexMap.put(R.id.tab_rarely, 5);
        viewIndexMap.put(R.id.tab_common, 6);
        viewIndexMap.put(R.id.vp_list, 7);
        }

public ActivityAppUninstallBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Builds the bindings array ahead of super() by chaining through the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
        }

private ActivityAppUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 2, 4, 3 and 7 are kept, in the superclass parameter order. Slots 1 (rl_top)
        // and the two tab views in slots 5 and 6 are looked up but not passed.
        super(bindingComponent, root, (ImageView) bindings[2], (TabLayout) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so looking up that view returns this instance.
        this.setRootTag(root);
                invalidateAll();
        }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, but stores nothing.
        return true;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
        }

@Override
public final void invalidateAll() {
synchronized (this) {
        // Written under the lock so it cannot race with executeBindings clearing the flag.
        dirtyFlags = 0x1L;
        }
        // Schedules the rebind outside the lock.
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
synchronized (this) {
        if (dirtyFlags != 0) {
        // Any non-zero value means pending; only invalidateAll sets one.
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
synchronized (this) {
        // With nothing to bind, clearing the flag completes the pass.
        this.dirtyFlags = 0;
        }
}
    }
