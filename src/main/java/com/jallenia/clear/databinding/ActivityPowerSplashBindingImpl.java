/*
 * Binds the view tree of one screen that has a FrameLayout root. The static table maps each view
 * id to a slot in the array that mapBindings fills, and the private constructor casts those slots
 * and passes the progress bar and the ad container to the superclass. After construction the only
 * state is one dirty-flag word: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, all under the object's lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityPowerSplashBindingImpl extends ActivityPowerSplashBinding  {

    /**
     * Gives each view id its slot in the bindings array, keeping slot 0 for the root, so the four
     * ids fill slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ivBg, 1);
        sViewsWithIds.put(R.id.pbProgress, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.splash_ad_container, 4);
    }

    public ActivityPowerSplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passes five slots to mapBindings, one more than the highest id slot, so the root fits at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityPowerSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // bound views without a field are only checked for their type
        ImageFilterView ivBg = (ImageFilterView) bindings[1];
        TextView tvTips = (TextView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared on the line above first; this then links the root view to this
        // binding so it can be found again later.
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; a long field written without the lock could be read
                // half-written by hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag again.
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
        // Stores nothing; the id and value are ignored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expression is bound, so executing the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
