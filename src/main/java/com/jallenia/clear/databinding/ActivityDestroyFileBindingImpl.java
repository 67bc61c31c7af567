/*
 * Binds the destroy-file layout, which has no variables. Eleven ids map to slots 1 to 11 of a
 * twelve-entry array, nine of those views are cast and passed to the superclass, and the root
 * RelativeLayout at slot 0 has its tag cleared. After that the only state is a dirty flag under
 * this instance's lock, set by invalidateAll and cleared by executeBindings.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csxx.cleanmaster.R;

public class ActivityDestroyFileBindingImpl extends ActivityDestroyFileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 1);
        // topView at slot 2 and lottie at slot 10 are looked up but not passed to the superclass.
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.but_title_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_repeat_scan, 6);
        sViewsWithIds.put(R.id.layout_tab, 7);
        sViewsWithIds.put(R.id.main_pager, 8);
        sViewsWithIds.put(R.id.fl_loading, 9);
        sViewsWithIds.put(R.id.lottie, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
    }

    public ActivityDestroyFileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityDestroyFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters: slots 4, 9, 7, 3, 1, 8, 11, 6, 5. For
        // example, tvProgress gets slot 11 and llView gets slot 1.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, and replaces the all-ones initial value of
        // mDirtyFlags with 0x1.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
