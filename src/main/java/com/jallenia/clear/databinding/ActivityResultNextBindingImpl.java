/*
 * Binding for a layout with no variables: it receives its views ready-made through the constructor
 * and passes them to the base class. Its methods only track a pending rebind: invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.csxx.cleanmaster.R;

public class ActivityResultNextBindingImpl extends ActivityResultNextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to binding slots 1 to 4. The constructor here takes its views
        // directly and never reads this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_info, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_info2, 4);
    }

    public ActivityResultNextBindingImpl(Object bindingComponent, View root, ImageView backImage,
            LinearLayout infoLayout, LinearLayout infoLayout2, ShapeLinearLayout shapeLayout, TextView titleText) {
        super(bindingComponent, root, backImage, infoLayout, infoLayout2, shapeLayout, titleText);
    }

    /**
     * mDirtyFlags starts at 0 and the constructor never calls this method, so nothing is pending
     * until a caller invalidates.
     */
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
    public long mDirtyFlags;
}
