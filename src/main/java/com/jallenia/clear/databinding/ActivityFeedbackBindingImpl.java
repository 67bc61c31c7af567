/*
 * Binds the feedback screen's layout to typed view references. A static table gives each view id a
 * slot. The public constructor has mapBindings collect views from the inflated root into a
 * seven-slot array, and the private constructor passes the typed views on to the base class. All
 * binding state is the one mDirtyFlags word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it. No variables
 * or observable fields are bound, so a rebind only resets the flags.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view, so the ids take slots 1 to 6 and the array passed to
        // mapBindings has 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.et_wechat, 4);
        sViewsWithIds.put(R.id.rl_submit, 5);
        sViewsWithIds.put(R.id.numberTv, 6);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 2 and 5 fill the two text fields, the back image and the submit layout.
        // Slots 1 and 6 are collected but not handed to the base class.
        super(bindingComponent, root
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root layout's tag is cleared first, then the root is tagged with this binding so it
        // can later be found from the view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write from interleaving with the read in hasPendingBindings
        // and the clear in executeBindings.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, which is non-zero, so the binding counts as pending until
     * executeBindings zeroes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
