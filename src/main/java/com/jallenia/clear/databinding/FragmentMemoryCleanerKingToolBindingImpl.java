/*
 * Binds the tool-list layout. The static table maps six view ids to slots, mapBindings collects
 * the views by slot, and the private constructor passes five of them to the parent and keeps
 * state_top only as a local. A single dirty-flag long, locked on this, is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings. No variables are bound.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class FragmentMemoryCleanerKingToolBindingImpl extends
        FragmentMemoryCleanerKingToolBinding {

    /**
     * Six ids fill slots 1 to 6 after the root LinearLayout at slot 0. state_top at slot 1 is the
     * only one not passed on as a field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.scl_tool_flash_light, 2);
        sViewsWithIds.put(R.id.scl_tool_screen_light, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.scl_tool_light, 5);
        sViewsWithIds.put(R.id.scl_tool_glow_stick, 6);
    }

    public FragmentMemoryCleanerKingToolBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMemoryCleanerKingToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the parent: flAd is slot 4, then flash light slot 2, glow
        // stick slot 6, light slot 5 and screen light slot 3. A cast that does not match the
        // inflated view throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[2]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[6]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[5]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            );
            // views with ids that are not kept as fields
            android.view.View localView0 = (android.view.View) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 1 and schedules the first rebind.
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
        synchronized(this) {
            // The only work in a rebind: after this, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
