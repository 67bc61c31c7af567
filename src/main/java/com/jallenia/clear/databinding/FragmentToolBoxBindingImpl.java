/*
 * Finishes FragmentToolBoxBinding with a rebind cycle that carries no variables. invalidateAll
 * raises mDirtyFlags to 1 and asks for a rebind, hasPendingBindings reports whether it is nonzero,
 * and executeBindings drops it to 0 and binds nothing. The constructor receives the text views in
 * alphabetical order and reorders them for the base class.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class FragmentToolBoxBindingImpl extends FragmentToolBoxBinding  {

    /**
     * Seven view ids map to the indexes 1 to 7, one entry each; the static block fills the map
     * before any instance exists.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_other_clear, 2);
        sViewsWithIds.put(R.id.ll_temp, 3);
        sViewsWithIds.put(R.id.tv_other_temp, 4);
        sViewsWithIds.put(R.id.fl_ad, 5);
        sViewsWithIds.put(R.id.tv_other_app_uninstall, 6);
        sViewsWithIds.put(R.id.tv_other_apk_delete, 7);
    }

    /**
     * Its parameter order differs from the base class's: tvOtherApkDelete arrives fourth here but
     * is passed seventh.
     */
    public FragmentToolBoxBindingImpl(Object bindingComponent, View root, FrameLayout flAd, ShapeLinearLayout llTemp, View toolbar, ShapeTextView tvOtherApkDelete, ShapeTextView tvOtherAppUninstall, ShapeTextView tvOtherClear, ShapeTextView tvOtherTemp) {
        // The superclass takes the text views as clear, temp, app uninstall and apk delete.
        super(bindingComponent, root
            , flAd
            , llTemp
            , toolbar
            , tvOtherClear
            , tvOtherTemp
            , tvOtherAppUninstall
            , tvOtherApkDelete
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
        // Accepts any id and value by returning true and keeps nothing, so a rebind never depends
        // on what was set.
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
