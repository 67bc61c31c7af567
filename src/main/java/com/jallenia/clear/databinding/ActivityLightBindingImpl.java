/*
 * Pairs the three-view base binding with a four-entry id table and a dirty flag guarded by this
 * object's lock; rebinding only clears the flag and never touches a view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityLightBindingImpl extends ActivityLightBinding {

    /**
     * state_top holds index 1 but has no field; the others follow as iv_back 2, lv_flash_light 3
     * and iv_flash_light_switch 4, an order that differs from the constructor's.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.lv_flash_light, 3);
        sViewsWithIds.put(R.id.iv_flash_light_switch, 4);
    }

    public ActivityLightBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            ImageView ivFlashLightSwitch, LottieAnimationView lvFlashLight) {
        super(bindingComponent, root, ivBack, ivFlashLightSwitch, lvFlashLight);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A rebind request follows every invalidateAll, so hasPendingBindings stays true until
        // executeBindings runs.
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
