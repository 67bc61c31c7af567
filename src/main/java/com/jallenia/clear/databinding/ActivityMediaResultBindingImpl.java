/*
 * Concrete media-result binding that keeps a six-entry view-id table and a dirty flag.
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public class ActivityMediaResultBindingImpl extends ActivityMediaResultBinding  {

    /**
     * Holds six ids indexed 1 to 6; looking up an id that is not listed returns 0.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.fl_top, 1);
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.tv_title, 3);
        viewIdIndex.put(R.id.cl_result, 4);
        viewIdIndex.put(R.id.view_result, 5);
        viewIdIndex.put(R.id.tv_result, 6);
    }

    /**
     * Holds 1 from invalidateAll until executeBindings, and 0 otherwise.
     */
    public long dirtyFlags;

    public ActivityMediaResultBindingImpl(Object _bindingComponent, View root, ImageView backImage, TextView titleText, TextView resultText) {
        super(_bindingComponent, root
                , backImage
                , titleText
                , resultText
                );
    }



    /**
     * True only while the flag is nonzero.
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
        // Scheduled after the flag is set and the lock is released.
        requestRebind();
    }

    /**
     * Nothing is observed, so a change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and discards the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Leaves every view as it is; only the flag changes.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
