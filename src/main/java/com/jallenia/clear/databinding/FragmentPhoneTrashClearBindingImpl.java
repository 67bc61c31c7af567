/*
 * Gives a layout binding a dirty-flag cycle with no bound variables. invalidateAll marks the
 * binding dirty and asks for a rebind, hasPendingBindings reports that mark, and executeBindings
 * clears it without touching any view. The constructor passes the view references straight up to
 * the superclass. mDirtyFlags is the only state, and every read and write of it here happens while
 * holding the lock on the binding object.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.csxx.cleanmaster.R;
import com.stx.xmarqueeview.XMarqueeView;

public class FragmentPhoneTrashClearBindingImpl extends FragmentPhoneTrashClearBinding  {

    /**
     * Maps each layout view id to an index from 1 to 17, with one entry per id; it is filled once
     * in the static block, so it is non-null once the class has loaded.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_animation_on, 1);
        sViewsWithIds.put(R.id.iv_speed, 2);
        sViewsWithIds.put(R.id.iv_static, 3);
        sViewsWithIds.put(R.id.iv_static_trash, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(R.id.tv_scanning, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.rl_click, 10);
        sViewsWithIds.put(R.id.tv_click, 11);
        sViewsWithIds.put(R.id.xv_marquee, 12);
        sViewsWithIds.put(R.id.tips1, 13);
        sViewsWithIds.put(R.id.tips2, 14);
        sViewsWithIds.put(R.id.tips3, 15);
        sViewsWithIds.put(R.id.tips4, 16);
        sViewsWithIds.put(R.id.group, 17);
    }

    /**
     * Passes the root and the ten views to the superclass in the order received; several share a
     * type, so swapping two would still compile but bind the wrong view.
     */
    public FragmentPhoneTrashClearBindingImpl(Object bindingComponent, View root, Group group, ImageView ivSpeed, ImageView ivStatic, LinearLayout llTips, RelativeLayout rlClick, TextView tvSize, TextView tvDetail, TextView tvDetail1, TextView tvDetail2, XMarqueeView xvMarquee) {
        super(bindingComponent, root
            , group
            , ivSpeed
            , ivStatic
            , llTips
            , rlClick
            , tvSize
            , tvDetail
            , tvDetail1
            , tvDetail2
            , xvMarquee
            );
    }
    @Override
    public final void invalidateAll() {
        // The flag is set to 1 before requestRebind runs, so a hasPendingBindings call made before
        // the rebind happens returns true.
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
            // With no variables to apply, clearing the flag is all a rebind does; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
