/*
 * Gives the FragmentToolBoxKeyBinding layout binding a rebind cycle with no variables or observed
 * fields. invalidateAll marks it dirty and requests a rebind, hasPendingBindings reports the mark,
 * and executeBindings clears it without touching views. The constructor takes seventeen views in
 * alphabetical order of their parameter names and forwards them to the superclass in that same
 * order. All state is the single mDirtyFlags long, guarded by the binding's own lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.csxx.cleanmaster.R;

public class FragmentToolBoxKeyBindingImpl extends FragmentToolBoxKeyBinding  {

    /**
     * Holds nineteen id-to-index entries numbered 1 to 19; the indexes follow the order in which
     * the ids are put here, from layout_wx_clean first to tv_old_img_clean last, not the
     * constructor's alphabetical order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_wx_clean, 1);
        sViewsWithIds.put(R.id.layout_qq_clean, 2);
        sViewsWithIds.put(R.id.tv_deep_clean, 3);
        sViewsWithIds.put(R.id.tv_phone_speed, 4);
        sViewsWithIds.put(R.id.tv_img_clean, 5);
        sViewsWithIds.put(R.id.tv_video_clean, 6);
        sViewsWithIds.put(R.id.tv_push_clean, 7);
        sViewsWithIds.put(R.id.tv_apk_click, 8);
        sViewsWithIds.put(R.id.tv_root_clean, 9);
        sViewsWithIds.put(R.id.tv_empty_folder, 10);
        sViewsWithIds.put(R.id.tv_phone_clean, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
        sViewsWithIds.put(R.id.layout_optimize, 13);
        sViewsWithIds.put(R.id.tv_optimize_title, 14);
        sViewsWithIds.put(R.id.layout_safe_check, 15);
        sViewsWithIds.put(R.id.tv_safe_title, 16);
        sViewsWithIds.put(R.id.tv_uninstall_app, 17);
        sViewsWithIds.put(R.id.tv_ad_clean, 18);
        sViewsWithIds.put(R.id.tv_old_img_clean, 19);
    }

    /**
     * Java passes these by position, and twelve of the views are TextViews, so reordering any two
     * of them would compile but bind the wrong view.
     */
    public FragmentToolBoxKeyBindingImpl(Object bindingComponent, View root, FrameLayout flAdContainer, ShapeRelativeLayout layoutOptimize, ShapeLinearLayout layoutQqClean, ShapeRelativeLayout layoutSafeCheck, ShapeLinearLayout layoutWxClean, TextView tvAdClean, TextView tvApkClick, TextView tvDeepClean, TextView tvEmptyFolder, TextView tvImgClean, TextView tvOldImgClean, TextView tvPhoneClean, TextView tvPhoneSpeed, TextView tvPushClean, TextView tvRootClean, TextView tvUninstallApp, TextView tvVideoClean) {
        super(bindingComponent, root
            , flAdContainer
            , layoutOptimize
            , layoutQqClean
            , layoutSafeCheck
            , layoutWxClean
            , tvAdClean
            , tvApkClick
            , tvDeepClean
            , tvEmptyFolder
            , tvImgClean
            , tvOldImgClean
            , tvPhoneClean
            , tvPhoneSpeed
            , tvPushClean
            , tvRootClean
            , tvUninstallApp
            , tvVideoClean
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
        // No field is observed, so every change notification returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole rebind; after it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
