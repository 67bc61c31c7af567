/*
 * Binds a layout's views through a static table that gives nine view ids the slots 1 to 9. The
 * constructor fills a ten-slot array from the view tree and passes five of the slots to the parent
 * class. One dirty-flag long is the only state: invalidateAll sets it, hasPendingBindings reads it
 * under the same lock, and executeBindings clears it, since there are no variables or observed
 * fields to apply.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivitySmsClearResultBindingImpl extends ActivitySmsClearResultBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is keyed to the array slot that mapBindings stores its view in; slot 0 holds the
        // root, so the highest slot, 9, gives the array size of 10 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.but_title_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_main_video_img, 5);
        sViewsWithIds.put(R.id.tv_success_count, 6);
        sViewsWithIds.put(R.id.result_ad, 7);
        sViewsWithIds.put(R.id.ll_finish, 8);
        sViewsWithIds.put(R.id.tv_start_clear, 9);
    }

    public ActivitySmsClearResultBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitySmsClearResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor in its parameter order. A slot whose view was not
        // found holds null and is passed on as null.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the dirty-flag field initializer, so the all-ones start value becomes 1
        // and a rebind is requested at once.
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
