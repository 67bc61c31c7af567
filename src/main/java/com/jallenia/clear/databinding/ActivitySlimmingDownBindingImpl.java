/*
 * Binds a layout rooted in a NestedScrollView with twenty-one tagged views. The public constructor
 * asks mapBindings for a 22-slot array. The private constructor passes twelve slots to the base
 * class in its parameter order, casts nine more to locals, clears the root tag, stores this
 * binding on the root and invalidates. With no variables, each rebind only clears mDirtyFlags, and
 * hasPendingBindings reports whether that flag is set.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.CircularProgressView;
import com.csxx.cleanmaster.R;

public class ActivitySlimmingDownBindingImpl extends ActivitySlimmingDownBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sdcard_status, 4);
        sViewsWithIds.put(R.id.tv_total_and_left_space, 5);
        sViewsWithIds.put(R.id.cv_percent, 6);
        sViewsWithIds.put(R.id.tv_percent, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.rcv_function, 9);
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

    public ActivitySlimmingDownBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 22 slots: 0 for the root and 1 to 21 for the ids in the table. This count must
        // grow along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivitySlimmingDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots are cast to Button (21 and 15), two to RecyclerView (20 and 9) and five to
        // TextView. Same-typed arguments can be swapped without a compile error, so the order must
        // be checked against the base constructor by hand. Slot 6 must be a CircularProgressView
        // and slot 18 a ProgressBar in the layout.
        super(bindingComponent, root
            , (Button) bindings[21]
            , (CircularProgressView) bindings[6]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[18]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[9]
            , (Button) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            );
        // bound views that have no field in the base binding
        ImageView iconImage = (ImageView) bindings[11];
        RelativeLayout textLayout = (RelativeLayout) bindings[12];
        LinearLayout notificationLayout = (LinearLayout) bindings[10];
        RelativeLayout topLayout = (RelativeLayout) bindings[1];
        Space space = (Space) bindings[8];
        TextView namesText = (TextView) bindings[13];
        TextView slimmingText = (TextView) bindings[16];
        TextView tipText = (TextView) bindings[14];
        TextView titleText = (TextView) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so a hasPendingBindings
                // call on another thread sees the pending rebind.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
