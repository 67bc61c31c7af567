/*
 * Binds the image-list screen. mapBindings fills a ten-slot array from the nine-entry id table.
 * The private constructor casts slots 8, 4, 3, 7, 6, 5 and 9 into the base class's seven views,
 * binds the included title bar from slot 1, and tags the root. No variables are bound, so
 * executeBindings only clears mDirtyFlags, which invalidateAll set to 1 before requesting a
 * rebind.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class ActivityImageListBindingImpl extends ActivityImageListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the indices used in the constructor. The array size
        // of 10 is one more than the highest slot, 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        // Slot 2 is collected but no reference to it is kept.
        sViewsWithIds.put(R.id.ll_select, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_select_status, 4);
        sViewsWithIds.put(R.id.tv_select_all, 5);
        sViewsWithIds.put(R.id.rcv_image, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.select_text, 9);
    }

    public ActivityImageListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, the image list is slot 6 but the fifth argument.
        super(bindingComponent, root
            , (Button) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // the title bar is an included layout with its own binding
        if (bindings[1] != null) {
            // Runs only when the layout contains the title bar view. The returned binding is
            // discarded.
            IncludeTitleBarWhiteBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root layout's tag was just cleared, and now the root carries this binding for later
        // lookups.
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 as a long, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
