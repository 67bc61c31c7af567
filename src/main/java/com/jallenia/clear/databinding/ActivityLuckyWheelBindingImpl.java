/*
 * Adds a six-entry id table and a dirty flag to the four-view binding; rebinding clears the flag
 * and never updates a view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityLuckyWheelBindingImpl extends ActivityLuckyWheelBinding {

    /**
     * tv_tip sits at 2 before iv_wheel 3 and btn_wheel_point 4; ll_content 5 and tv_wheel_type 6
     * have no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.iv_wheel, 3);
        sViewsWithIds.put(R.id.btn_wheel_point, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_wheel_type, 6);
    }

    /**
     * Takes btnWheelPoint first but passes it third, since the base constructor expects ivBack,
     * ivWheel, btnWheelPoint, tvTip; swapping two ImageView arguments would still compile and put
     * views in the wrong fields.
     */
    public ActivityLuckyWheelBindingImpl(Object bindingComponent, View root, ImageView btnWheelPoint, ImageView ivBack,
            ImageView ivWheel, TextView tvTip) {
        super(bindingComponent, root, ivBack, ivWheel, btnWheelPoint, tvTip);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for every change.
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
