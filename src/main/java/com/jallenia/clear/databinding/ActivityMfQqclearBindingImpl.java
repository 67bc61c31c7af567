/*
 * Concrete binding for the same cleaning screen, with a ten-entry view-id table and a dirty flag
 * guarded by the instance lock. invalidateAll raises the flag before requesting a rebind,
 * executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMfQqclearBindingImpl extends ActivityMfQqclearBinding  {

    /**
     * Holds ten ids indexed 1 to 10 in the order they were put; SparseIntArray.get gives 0 for an
     * absent id.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.cl_top, 1);
        viewIdIndex.put(R.id.layout_title, 2);
        viewIdIndex.put(R.id.but_title_back, 3);
        viewIdIndex.put(R.id.iv_bg_ab, 4);
        viewIdIndex.put(R.id.layout_size_view, 5);
        viewIdIndex.put(R.id.tv_clear_size, 6);
        viewIdIndex.put(R.id.tv_clear_unit, 7);
        viewIdIndex.put(R.id.but_select_all, 8);
        viewIdIndex.put(R.id.layout_clear_item, 9);
        viewIdIndex.put(R.id.but_start_clear_ripple, 10);
    }

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings.
     */
    public long dirtyFlags;

    public ActivityMfQqclearBindingImpl(Object _bindingComponent, View root, ImageView backImage, ShapeTextView selectAllButton, FrameLayout bottomFrame, LottieAnimationView animationView, LinearLayoutCompat clearItemLayout, TextView sizeText, TextView unitText) {
        super(_bindingComponent, root
                , backImage
                , selectAllButton
                , bottomFrame
                , animationView
                , clearItemLayout
                , sizeText
                , unitText
                );
    }



    /**
     * Example: right after invalidateAll this returns true, and once executeBindings has run it
     * returns false.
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
        // Runs after the lock is released.
        requestRebind();
    }

    /**
     * Returns false for every change, because no fields are observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id is reported as set, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Clears the flag and touches no view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
