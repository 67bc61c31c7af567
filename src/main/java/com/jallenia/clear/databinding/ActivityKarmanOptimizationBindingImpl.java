/*
 * Optimization screen binding that receives its three views from the caller and forwards them
 * unchanged to the base class. It keeps a six-entry static id table and the shared dirty-flag
 * cycle: invalidateAll sets mDirtyFlags to 1 and asks for a rebind, hasPendingBindings tests it,
 * and executeBindings clears it without touching any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.csxx.cleanmaster.R;

public class ActivityKarmanOptimizationBindingImpl extends ActivityKarmanOptimizationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.lottie, 3);
        sViewsWithIds.put(com.kwad.sdk.R.id.icon, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.tv_des2, 6);
    }

    /**
     * No views are looked up, the root is not tagged and invalidateAll is not called, so nothing
     * is pending after construction.
     */
    public ActivityKarmanOptimizationBindingImpl(Object bindingComponent, View root, ImageView backImage,
            ShapeConstraintLayout shapeLayout, TextView descText) {
        super(bindingComponent, root, backImage, shapeLayout, descText
            );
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

    /**
     * Nothing is bound, so the only work is zeroing the flags under the same lock invalidateAll
     * uses. A later invalidateAll sets them again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll.
     */
    public long mDirtyFlags;
}
