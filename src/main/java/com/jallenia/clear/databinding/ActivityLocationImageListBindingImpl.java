/*
 * Finishes the eight-view binding with a twelve-entry id table and a dirty flag. The constructor
 * hands all views to the base unchanged; invalidateAll sets the flag and schedules a rebind, and
 * executeBindings clears it without updating any view, since no variables are stored.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.csxx.cleanmaster.R;

public class ActivityLocationImageListBindingImpl extends ActivityLocationImageListBinding {

    /**
     * Indexes 1 to 12; title_bar, iv_back, tv_title and ll_promise have entries but no constructor
     * argument, while each of the eight arguments has a matching id, such as ivSelectStatus at 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_promise, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.rcv_image, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
        sViewsWithIds.put(R.id.ll_select, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_clear, 11);
        sViewsWithIds.put(R.id.iv_select_status, 12);
    }

    public ActivityLocationImageListBindingImpl(Object bindingComponent, View root, Button btnClear,
            ShapeButton btnDelete, ImageView ivClose, ImageView ivSelectStatus, LinearLayout llEmpty,
            LinearLayout llSelect, RecyclerView rcvImage, ConstraintLayout llContent) {
        super(bindingComponent, root, btnClear, btnDelete, ivClose, ivSelectStatus, llEmpty, llSelect, rcvImage,
                llContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough for hasPendingBindings to return true until the next
                // executeBindings.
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
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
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
