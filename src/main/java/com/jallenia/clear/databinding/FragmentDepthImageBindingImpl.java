/*
 * Binds the depth-image fragment layout. The static table gives each view id an array slot,
 * mapBindings fills an array of views by those slots, and the private constructor passes seven of
 * them to the parent class. One long of dirty flags, locked on this, links the rest: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero. No variables or observable fields are bound.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class FragmentDepthImageBindingImpl extends FragmentDepthImageBinding {

    /**
     * Slots start at 1 because mapBindings keeps slot 0 for the root view; the eight ids fill
     * slots 1 to 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.but_select_type, 1);
        sViewsWithIds.put(R.id.but_select_all, 2);
        sViewsWithIds.put(R.id.iv_select_all_ico, 3);
        sViewsWithIds.put(R.id.rv_depth_list, 4);
        sViewsWithIds.put(R.id.layout_depth_data_null, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.but_input_photo, 7);
        sViewsWithIds.put(R.id.but_delete_select, 8);
    }

    public FragmentDepthImageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDepthImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is slot 8
        // (but_delete_select) and the second is slot 2 (but_select_all). Each cast must match the
        // inflated view, or construction throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
            // views with ids that are not kept as fields
            android.widget.TextView localTextView0 = (android.widget.TextView) bindings[7];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already run after super(), setting dirtyFlags to all ones;
        // this call replaces that with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Clearing the flags is all a rebind does here, so views keep their inflated state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
