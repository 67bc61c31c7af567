/*
 * Creates the binding for a ConstraintLayout-rooted layout with six tagged views. mapBindings
 * fills a 7-slot array, and the private constructor hands five slots to the base class and keeps
 * slot 3 only as a local. It then retags the root and invalidates. Since there are no variables, a
 * rebind just clears the dirty flag.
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

import com.csxx.cleanmaster.R;

public class ActivityScreenLightBindingImpl extends ActivityScreenLightBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are passed to the base third and fourth, after slots 4 and 5, so table
        // order and argument order differ. Changing a slot number here means updating the super
        // call too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_screen_light_bg_off, 1);
        sViewsWithIds.put(R.id.iv_screen_light_bg_on, 2);
        sViewsWithIds.put(R.id.state_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_light_switch, 5);
        sViewsWithIds.put(R.id.tv_light_off, 6);
    }

    public ActivityScreenLightBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 7 slots are the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityScreenLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            );
        // bound view that has no field in the base binding
        View stateTopView = (View) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then sets the flag to 1
        // so that executeBindings gets scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
