/*
 * Adds the rebind cycle to FragmentToolBinding without any bound variables. invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind, hasPendingBindings reports whether the flag is nonzero,
 * and executeBindings resets it to 0 without changing any view. The constructor hands its four
 * views to the base class by position.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.csxx.cleanmaster.R;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    /**
     * Nine view ids map to the indexes 1 to 9; each sl_ id is directly followed by its matching
     * iv_ id, and must_ad_fl comes last at 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_qldk, 1);
        sViewsWithIds.put(R.id.iv_qldk, 2);
        sViewsWithIds.put(R.id.sl_gjzp, 3);
        sViewsWithIds.put(R.id.iv_gjzp, 4);
        sViewsWithIds.put(R.id.sl_ljq, 5);
        sViewsWithIds.put(R.id.iv_ljq, 6);
        sViewsWithIds.put(R.id.sl_pmg, 7);
        sViewsWithIds.put(R.id.iv_pmg, 8);
        sViewsWithIds.put(R.id.must_ad_fl, 9);
    }

    /**
     * The order mustAdFl, slGjzp, slPmg, slQldk must stay as it is, because three arguments share
     * one type and a swap would still compile.
     */
    public FragmentToolBindingImpl(Object bindingComponent, View root, FrameLayout mustAdFl, ShapeConstraintLayout slGjzp, ShapeConstraintLayout slPmg, ShapeConstraintLayout slQldk) {
        super(bindingComponent, root
            , mustAdFl
            , slGjzp
            , slPmg
            , slQldk
            );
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
    public long mDirtyFlags;
}
