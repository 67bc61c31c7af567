/*
 * Binds the image preview screen. A five-entry id table lets mapBindings fill a six-slot array
 * from the root, and the private constructor hands slots 4, 3, 5, 2 and 1 to the base class as the
 * back image, settings-ad image, page text, settings layout and view pager. The frame-layout root
 * in slot 0 is untagged and then tagged with this binding, and invalidateAll queues the first
 * rebind.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.csxx.cleanmaster.R;

public class ActivityImageViewPreviewBindingImpl extends ActivityImageViewPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every id in this table reaches a field of the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp2, 1);
        sViewsWithIds.put(R.id.tv_settings, 2);
        sViewsWithIds.put(R.id.ivSettingsAd, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_current_page, 5);
    }

    public ActivityImageViewPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots hold the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityImageViewPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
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
            // True from construction until executeBindings has run, because invalidateAll leaves
            // the value at 1.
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
     * All 64 bits set is non-zero, so the binding starts out pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
