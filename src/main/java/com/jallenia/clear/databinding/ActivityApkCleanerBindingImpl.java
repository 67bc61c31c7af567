/*
 * Concrete binding for the APK cleaner layout. mapBindings collects the views, the included title
 * bar view is wrapped in its own binding, and four views reach the superclass. The constructor
 * clears the view tags, tags the root and schedules a bind. A lock-guarded dirty flag then records
 * pending work until executeBindings resets it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.csxx.cleanmaster.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityApkCleanerBindingImpl extends ActivityApkCleanerBinding {
        /**
         * Set to -1 after the superclass constructor returns, and then replaced with 1 by
         * invalidateAll.
         */
        public long dirtyFlags = -1L;

        @Nullable
        public static final SparseIntArray viewIndexMap;

static {
        viewIndexMap = new SparseIntArray();
        // Slots 0 and 1 are not in this map. They hold the root ConstraintLayout and the container
        // LinearLayout, which the constructor casts directly.
        viewIndexMap.put(R.id.title_bar, 2);
        viewIndexMap.put(R.id.tab_title, 3);
        viewIndexMap.put(R.id.tab_installed, 4);
        viewIndexMap.put(R.id.tab_uninstalled, 5);
        viewIndexMap.put(R.id.vp, 6);
        }

public ActivityApkCleanerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover the root, the container and the five mapped ids, 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
        }

private ActivityApkCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included title bar's view, so it is wrapped with
        // IncludeTitleBarWhiteBinding.bind; a null slot passes null. The tab views in slots 4 and
        // 5 are found but not passed on.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TabLayout) bindings[3], bindings[2] != null ? IncludeTitleBarWhiteBinding.bind((View) bindings[2]) : null, (ViewPager2) bindings[6]
        );
        // Clears the tag on the container here and on the root on the next line, once lookup is
        // done.
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so a lookup by that view returns this instance.
        this.setRootTag(root);
                invalidateAll();
        }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        return true;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, this always returns false.
        return false;
        }

@Override
public final void invalidateAll() {
synchronized (this) {
        // Guarded by the lock so it cannot interleave with executeBindings resetting the same
        // flag.
        dirtyFlags = 0x1L;
        }
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
synchronized (this) {
        // Non-zero means a bind is pending; executeBindings sets it back to 0.
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
synchronized (this) {
        // There are no expressions to evaluate, so binding reduces to clearing the flag.
        this.dirtyFlags = 0;
        }
}
    }
