/*
 * Binds a layout of twenty-one id-mapped views to a superclass that receives twelve of them, and
 * runs the standard dirty-flag cycle without any variables. invalidateAll sets the flag and
 * schedules a rebind, hasPendingBindings reports whether the flag is set, and executeBindings only
 * clears it. setVariable and onFieldChange take no action on their input, so nothing set from
 * outside changes what a rebind does.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.CircularProgressView;
import com.csxx.cleanmaster.R;

public class FragmentSlimmingDownBindingImpl extends FragmentSlimmingDownBinding  {

    /**
     * Keys are layout view ids and values are their indexes 1 through 21, with rl_top at 1 and
     * btn_clear at 21; each id appears once.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sdcard_status, 3);
        sViewsWithIds.put(R.id.tv_total_and_left_space, 4);
        sViewsWithIds.put(R.id.cv_percent, 5);
        sViewsWithIds.put(R.id.tv_percent, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.rcv_function, 8);
        sViewsWithIds.put(R.id.fl_ad, 9);
        sViewsWithIds.put(R.id.rl_notification, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
        sViewsWithIds.put(R.id.ll_text, 12);
        sViewsWithIds.put(R.id.tv_names, 13);
        sViewsWithIds.put(R.id.tv_tip, 14);
        sViewsWithIds.put(R.id.tv_function, 15);
        sViewsWithIds.put(R.id.tv_slimming, 16);
        sViewsWithIds.put(R.id.tv_slimming_file_title, 17);
        sViewsWithIds.put(R.id.pb, 18);
        sViewsWithIds.put(R.id.tv_inspect, 19);
        sViewsWithIds.put(R.id.rcv_file, 20);
        sViewsWithIds.put(R.id.btn_clear, 21);
    }

    /**
     * Java matches these arguments by position, so the order of the twelve views here must line up
     * with the superclass constructor's parameters.
     */
    public FragmentSlimmingDownBindingImpl(Object bindingComponent, View root, Button btnClear, CircularProgressView cvPercent, FrameLayout flAd, ProgressBar pb, RecyclerView rcvFile, RecyclerView rcvFunction, Button sdcardStatusTv, TextView tvInspect, TextView tvNames, TextView tvPercent, TextView tvSdcardStatus, TextView tvTip) {
        super(bindingComponent, root
            , btnClear
            , cvPercent
            , flAd
            , pb
            , rcvFile
            , rcvFunction
            , sdcardStatusTv
            , tvInspect
            , tvNames
            , tvPercent
            , tvSdcardStatus
            , tvTip
            );
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag value written; any nonzero value makes hasPendingBindings
                // return true.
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
        // Stores nothing and returns true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change would need a rebind.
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
