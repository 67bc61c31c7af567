/*
 * Concrete binding for a fragment layout built from a ShapeLinearLayout root, seventeen
 * ShapeTextView buttons, four GridLayout groups and one FrameLayout. The public constructor has
 * mapBindings fill a 23-slot array using the id table below. The private constructor casts the
 * slots in the order the base class expects, tags the root and calls invalidateAll. No variables
 * or observable fields exist, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class FragmentAntcleanupBindingImpl extends FragmentAntcleanupBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so the binding is pending from creation. It is read and
     * written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers follow the layout's view order, not the buttons' naming: fl_ad takes 17,
        // while content_type1_2 and btn_ever_body5 through 8 come after it at 18 to 22.
        sparseIntArray.put(R.id.btn_type1, 1);
        sViewsWithIds.put(R.id.btn_type2, 2);
        sViewsWithIds.put(R.id.btn_type3, 3);
        sViewsWithIds.put(R.id.content_type1_1, 4);
        sViewsWithIds.put(R.id.btn_ever_body2, 5);
        sViewsWithIds.put(R.id.btn_ever_body3, 6);
        sViewsWithIds.put(R.id.btn_ever_body4, 7);
        sViewsWithIds.put(R.id.content_type2, 8);
        sViewsWithIds.put(R.id.btn_type2_1, 9);
        sViewsWithIds.put(R.id.btn_type2_2, 10);
        sViewsWithIds.put(R.id.btn_type2_3, 11);
        sViewsWithIds.put(R.id.content_type3, 12);
        sViewsWithIds.put(R.id.btn_type3_1, 13);
        sViewsWithIds.put(R.id.btn_type3_2, 14);
        sViewsWithIds.put(R.id.btn_type3_3, 15);
        sViewsWithIds.put(R.id.btn_type3_4, 16);
        sViewsWithIds.put(R.id.fl_ad, 17);
        sViewsWithIds.put(R.id.content_type1_2, 18);
        sViewsWithIds.put(R.id.btn_ever_body5, 19);
        sViewsWithIds.put(R.id.btn_ever_body6, 20);
        sViewsWithIds.put(R.id.btn_ever_body7, 21);
        sViewsWithIds.put(R.id.btn_ever_body8, 22);
    }

    public FragmentAntcleanupBindingImpl(@NonNull View root,
                                         @Nullable DataBindingComponent component) {
        // 23 slots means root slot 0 plus the 22 ids above. The count must be one more than the
        // highest slot, 22.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 23, null, sViewsWithIds));
    }

    private FragmentAntcleanupBindingImpl(DataBindingComponent component, View root,
                                          Object[] bindings) {
        // Argument order groups by type, not by slot. The ShapeTextViews come first as slots 5-7,
        // 19-22, 1-2, 9-11, 3 and 13-16, then the GridLayouts as slots 4, 18, 8 and 12, and last
        // the FrameLayout at 17. Any table change must be mirrored here.
        super(component, root
                , (ShapeTextView) bindings[5]
                , (ShapeTextView) bindings[6]
                , (ShapeTextView) bindings[7]
                , (ShapeTextView) bindings[19]
                , (ShapeTextView) bindings[20]
                , (ShapeTextView) bindings[21]
                , (ShapeTextView) bindings[22]
                , (ShapeTextView) bindings[1]
                , (ShapeTextView) bindings[2]
                , (ShapeTextView) bindings[9]
                , (ShapeTextView) bindings[10]
                , (ShapeTextView) bindings[11]
                , (ShapeTextView) bindings[3]
                , (ShapeTextView) bindings[13]
                , (ShapeTextView) bindings[14]
                , (ShapeTextView) bindings[15]
                , (ShapeTextView) bindings[16]
                , (GridLayout) bindings[4]
                , (GridLayout) bindings[18]
                , (GridLayout) bindings[8]
                , (GridLayout) bindings[12]
                , (FrameLayout) bindings[17]
        );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Schedules the first rebind, which only resets mDirtyFlags because nothing is bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Accepts any id without storing anything, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base constructor received zero, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
