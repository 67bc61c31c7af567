/*
 * Concrete binding for the second success screen, with a nine-entry view-id table and a dirty flag
 * guarded by the instance lock. invalidateAll raises the flag and executeBindings lowers it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMfSucceed2BindingImpl extends ActivityMfSucceed2Binding  {

    /**
     * Holds nine ids indexed 1 to 9; an id that is not listed reads back as 0.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.cl_info, 1);
        viewIdIndex.put(R.id.rl_top, 2);
        viewIdIndex.put(R.id.iv_back, 3);
        viewIdIndex.put(R.id.tv_title, 4);
        viewIdIndex.put(R.id.ll_succeed, 5);
        viewIdIndex.put(R.id.iv_succeed, 6);
        viewIdIndex.put(R.id.tv_tip, 7);
        viewIdIndex.put(R.id.fl_ad, 8);
        viewIdIndex.put(R.id.tv_btn, 9);
    }

    /**
     * Holds 1 while a rebind is due and 0 after executeBindings.
     */
    public long dirtyFlags;

    public ActivityMfSucceed2BindingImpl(Object _bindingComponent, View root, ConstraintLayout infoLayout, FrameLayout adContainer, ImageView backImage, ConstraintLayout topLayout, ShapeTextView buttonText, TextView titleText) {
        super(_bindingComponent, root
                , infoLayout
                , adContainer
                , backImage
                , topLayout
                , buttonText
                , titleText
                );
    }



    /**
     * Reads under the lock so that a flag raised on another thread is seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Requested once the flag is 1 and the lock is free.
        requestRebind();
    }

    /**
     * No fields are observed, so this returns false for any change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, and the value is not kept.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Only the flag is reset; views keep their state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
