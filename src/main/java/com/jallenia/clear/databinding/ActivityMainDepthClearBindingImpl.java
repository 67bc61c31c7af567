/*
 * Hands 25 views to the base binding and keeps a single dirty flag under this object's lock.
 * invalidateAll sets the flag and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, so no view is changed by binding.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;

public class ActivityMainDepthClearBindingImpl extends ActivityMainDepthClearBinding {

    /**
     * Indexes run 1 to 27. The numbered groups are not in suffix order: group 4 sits at 10 to 12,
     * ahead of group 3 at 14 to 16 and group 2 at 18 to 20. schedule1 to schedule4 take 9, 13, 17
     * and 21, between the groups. rl_top and ll_content have an index but no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        // tv_size and tv_unit take 4 and 5, just before the first group starts at 6.
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        // Each group runs flag, progress, finish in that order: group 1 takes 6, 7 and 8, and
        // group 5 later takes 22, 23 and 24 right after schedule4.
        sViewsWithIds.put(R.id.iv_flag_1, 6);
        sViewsWithIds.put(R.id.pb_progress1, 7);
        sViewsWithIds.put(R.id.sw_finish1, 8);
        sViewsWithIds.put(R.id.schedule1, 9);
        sViewsWithIds.put(R.id.iv_flag_4, 10);
        sViewsWithIds.put(R.id.pb_progress4, 11);
        sViewsWithIds.put(R.id.sw_finish4, 12);
        sViewsWithIds.put(R.id.schedule2, 13);
        sViewsWithIds.put(R.id.iv_flag_3, 14);
        sViewsWithIds.put(R.id.pb_progress3, 15);
        sViewsWithIds.put(R.id.sw_finish3, 16);
        sViewsWithIds.put(R.id.schedule3, 17);
        sViewsWithIds.put(R.id.iv_flag_2, 18);
        sViewsWithIds.put(R.id.pb_progress2, 19);
        sViewsWithIds.put(R.id.sw_finish2, 20);
        sViewsWithIds.put(R.id.schedule4, 21);
        sViewsWithIds.put(R.id.iv_flag_5, 22);
        sViewsWithIds.put(R.id.pb_progress5, 23);
        sViewsWithIds.put(R.id.sw_finish5, 24);
        // The last three entries, but_start_clear_ripple, btn_scanner and tv_scanner, take 25 to
        // 27.
        sViewsWithIds.put(R.id.but_start_clear_ripple, 25);
        sViewsWithIds.put(R.id.btn_scanner, 26);
        sViewsWithIds.put(R.id.tv_scanner, 27);
    }

    /**
     * Parameters come in alphabetical order of name, not table order, and go to the base
     * constructor in that same order; many ImageView, ProgressBar and View parameters share a
     * type, so a reordered call would still compile.
     */
    public ActivityMainDepthClearBindingImpl(Object bindingComponent, View root, LinearLayout btnScanner,
            RippleView butStartClearRipple, ImageView ivBack, ImageView ivFlag1, ImageView ivFlag2,
            ImageView ivFlag3, ImageView ivFlag4, ImageView ivFlag5, ProgressBar pbProgress1,
            ProgressBar pbProgress2, ProgressBar pbProgress3, ProgressBar pbProgress4, ProgressBar pbProgress5,
            View schedule1, View schedule2, View schedule3, View schedule4, ImageView swFinish1,
            ImageView swFinish2, ImageView swFinish3, ImageView swFinish4, ImageView swFinish5, TextView tvScanner, TextView tvSize,
            TextView tvUnit) {
        super(bindingComponent, root, btnScanner, butStartClearRipple, ivBack, ivFlag1, ivFlag2, ivFlag3, ivFlag4,
                ivFlag5, pbProgress1, pbProgress2, pbProgress3, pbProgress4, pbProgress5, schedule1, schedule2,
                schedule3, schedule4, swFinish1, swFinish2, swFinish3, swFinish4, swFinish5, tvScanner, tvSize, tvUnit);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only nonzero value written; hasPendingBindings tests for any nonzero
                // value.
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
            // No variable is kept; true comes back for every id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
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
