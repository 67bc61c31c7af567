/*
 * Concrete binding for the location-list screen that pairs a static table of view ids with a dirty
 * flag guarded by the instance lock. invalidateAll raises the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings lowers it again.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMainLocationListBindingImpl extends ActivityMainLocationListBinding  {

    /**
     * Maps each listed view resource id to an index from 1 to 16 and is filled once when the class
     * loads; SparseIntArray.get returns 0 for an id not in the table.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.title_bar, 1);
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.tv_title, 3);
        viewIdIndex.put(R.id.tv_right, 4);
        viewIdIndex.put(R.id.ll_top_notice, 5);
        viewIdIndex.put(R.id.tv_location_nums, 6);
        viewIdIndex.put(R.id.rcv_image, 7);
        viewIdIndex.put(R.id.rl_bottom_info, 8);
        viewIdIndex.put(R.id.tv_content, 9);
        viewIdIndex.put(R.id.iv_item_delete, 10);
        viewIdIndex.put(R.id.ll_empty, 11);
        viewIdIndex.put(R.id.ll_bottom_clear, 12);
        viewIdIndex.put(R.id.but_start_clear_ripple, 13);
        viewIdIndex.put(R.id.ll_start_bg, 14);
        viewIdIndex.put(R.id.iv_start_ad_ic, 15);
        viewIdIndex.put(R.id.tv_start_clear, 16);
    }

    /**
     * 0 means nothing is pending and 1 means invalidated; code outside these methods that writes
     * it should lock on this instance too.
     */
    public long dirtyFlags;

    public ActivityMainLocationListBindingImpl(Object _bindingComponent, View root, RippleView startClearRipple, ImageView backImage, RecyclerView locationList, RelativeLayout bottomInfoLayout, ConstraintLayout bottomClearLayout, TextView locationNumText, TextView startClearText) {
        super(_bindingComponent, root
                , startClearRipple
                , backImage
                , locationList
                , bottomInfoLayout
                , bottomClearLayout
                , locationNumText
                , startClearText
                );
    }



    /**
     * Trace: after invalidateAll the flag is 1 and this returns true; after executeBindings it is
     * 0 and this returns false.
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
        // Issued after the lock is released, with the flag already at 1.
        requestRebind();
    }

    /**
     * The superclass was given 0 observed fields, so no field change is treated as needing a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Clears the flag and updates no view, because this binding has no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
