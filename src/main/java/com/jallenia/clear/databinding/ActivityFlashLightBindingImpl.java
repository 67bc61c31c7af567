/*
 * Binds the flashlight screen. mapBindings uses a five-entry id table to find views under the root
 * and fill a six-slot array, and four of those image views go to the base class. mDirtyFlags is
 * the shared state: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it without touching any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityFlashLightBindingImpl extends ActivityFlashLightBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is collected but not passed on. The back image is slot 2, the light slot 4, the
        // lamp background slot 3 and the switch slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_flash_light_lamp, 3);
        sViewsWithIds.put(R.id.iv_flash_light, 4);
        sViewsWithIds.put(R.id.iv_flash_light_switch, 5);
    }

    public ActivityFlashLightBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityFlashLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root layout's tag is cleared before the root is tagged with this binding, so lookups
        // from the view return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones is -1 as a long and counts as pending. The constructor's invalidateAll narrows it
     * to 1, and executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
