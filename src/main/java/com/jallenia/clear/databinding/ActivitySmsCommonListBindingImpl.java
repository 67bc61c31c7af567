/*
 * Maps a list layout's views into a ten-slot array and hands six of them to the parent class,
 * wrapping the included title bar in its own binding. A dirty-flag long is the only state:
 * invalidateAll sets it, and executeBindings clears it. With no variables or observed fields,
 * binding has nothing to apply.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivitySmsCommonListBindingImpl extends ActivitySmsCommonListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 2 to 9. Slots 0 and 1, the root and contentLayout, have no id entry here,
        // and both have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.rcv_sms, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.btn_clear, 6);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 7);
        sViewsWithIds.put(R.id.tv_start_clear, 8);
        sViewsWithIds.put(R.id.iv_selected_all, 9);
    }

    public ActivitySmsCommonListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitySmsCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 2 is empty, titleBar is passed as null instead of calling bind.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[2] != null ? com.jallenia.clear.databinding.IncludeTitleBarWhiteBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[8]
            );
        // The tags of the slot-1 and slot-0 views are cleared before setRootTag links root to this
        // binding.
        this.contentLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
