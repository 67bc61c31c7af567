/*
 * Binds a layout with four groups of views, each made of a ShapeTextView, an ImageView and two
 * TextViews, plus one more ImageView, TextView and ShapeTextView, through a 20-slot array. The
 * constructor passes 19 slots to the parent in its parameter order and clears the root tag.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag long, and there is
 * nothing to bind.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityStartFlowFunc1BindingImpl extends ActivityStartFlowFunc1Binding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Group slots follow a stride of four from 3: group n uses title 4n-1, content 4n, button
        // 4n+1 and complete 4n+2. For n = 2 that gives slots 7, 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_pending_tv, 2);
        sViewsWithIds.put(R.id.must_start_flow_func_title_1_any, 3);
        sViewsWithIds.put(R.id.must_start_flow_func_content_1_any, 4);
        sViewsWithIds.put(R.id.must_start_flow_func_btn_1_any, 5);
        sViewsWithIds.put(R.id.must_start_flow_func_complete_1_any, 6);
        sViewsWithIds.put(R.id.must_start_flow_func_title_2_any, 7);
        sViewsWithIds.put(R.id.must_start_flow_func_content_2_any, 8);
        sViewsWithIds.put(R.id.must_start_flow_func_btn_2_any, 9);
        sViewsWithIds.put(R.id.must_start_flow_func_complete_2_any, 10);
        sViewsWithIds.put(R.id.must_start_flow_func_title_3_any, 11);
        sViewsWithIds.put(R.id.must_start_flow_func_content_3_any, 12);
        sViewsWithIds.put(R.id.must_start_flow_func_btn_3_any, 13);
        sViewsWithIds.put(R.id.must_start_flow_func_complete_3_any, 14);
        sViewsWithIds.put(R.id.must_start_flow_func_title_4_any, 15);
        sViewsWithIds.put(R.id.must_start_flow_func_content_4_any, 16);
        sViewsWithIds.put(R.id.must_start_flow_func_btn_4_any, 17);
        sViewsWithIds.put(R.id.must_start_flow_func_complete_4_any, 18);
        sViewsWithIds.put(R.id.btn_clean_all, 19);
    }

    public ActivityStartFlowFunc1BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityStartFlowFunc1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slots grouped by type, not by group: buttons 5, 9, 13 and 17, then
        // the complete images 6, 10, 14 and 18, then contents, then titles. A new group therefore
        // needs an entry in each run.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.allen.library.shape.ShapeTextView) bindings[19]
            );
        ((com.allen.library.shape.ShapeLinearLayout) bindings[0]).setTag(null);
        // The root, slot 0, had its tag cleared just above; setRootTag links it to this binding.
        setRootTag(root);
        // Overrides the field's all-ones start value with 1 and requests the first rebind.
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

    /**
     * Returns true for any variable id and stores nothing.
     */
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
        // There is nothing to apply, so binding only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
