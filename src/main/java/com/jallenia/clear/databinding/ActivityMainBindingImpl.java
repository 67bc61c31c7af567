/*
 * Supplies a three-entry id table and a dirty flag for the three-view binding; the views go to the
 * base unchanged and executeBindings only clears the flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.csxx.cleanmaster.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * main_top 1, main_pager 2 and bottom_navigation 3, one entry per field and none left over.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_top, 1);
        sViewsWithIds.put(R.id.main_pager, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, BottomNavigationView bottomNavigation,
            ViewPager2 mainPager, View mainTop) {
        // Parameters are in the base constructor's order, so no reordering is needed.
        super(bindingComponent, root, bottomNavigation, mainPager, mainTop);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the flag stays set until executeBindings resets
        // it.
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
            // Returns true for any id; nothing is stored.
            return variableSet;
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
    }
    // dirty flag
    public long mDirtyFlags;
}
