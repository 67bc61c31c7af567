/*
 * Concrete binding for the ad-plug scan screen. It takes sixteen pre-resolved views, including the
 * scan animation, the five count texts, the progress bar and the clean button, and forwards them
 * unchanged to the superclass. A dirty flag guarded by the instance lock records whether a bind is
 * pending. invalidateAll sets the flag and requests a rebind; executeBindings only resets it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class ActivityAdPlugScanBindingImpl extends ActivityAdPlugScanBinding {
        /**
         * Starts at 0, and the constructor does not call invalidateAll. hasPendingBindings
         * therefore returns false until something calls invalidateAll.
         */
        public long dirtyFlags;

        @Nullable
        public static final SparseIntArray viewIndexMap = new SparseIntArray();

static {
        // Slots 9 to 22 repeat a pattern: a name text, then its count text, then a divider line,
        // with the last pair followed by no divider. For example, slot 10 is tv_plug_num and slot
        // 11 is view_line_1.
        viewIndexMap.put(R.id.layout_title, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.rl_loading, 3);
        viewIndexMap.put(R.id.anim_scan_ad, 4);
        viewIndexMap.put(R.id.iv_ad_clean, 5);
        viewIndexMap.put(R.id.tv_scan_result, 6);
        viewIndexMap.put(R.id.tv_scan_tips, 7);
        viewIndexMap.put(R.id.layout_plug_items, 8);
        viewIndexMap.put(R.id.tv_plug_num_name, 9);
        viewIndexMap.put(R.id.tv_plug_num, 10);
        viewIndexMap.put(R.id.view_line_1, 11);
        viewIndexMap.put(R.id.tv_plug_dialog_name, 12);
        viewIndexMap.put(R.id.tv_dialog_num, 13);
        viewIndexMap.put(R.id.view_line_2, 14);
        viewIndexMap.put(R.id.tv_plug_cache_name, 15);
        viewIndexMap.put(R.id.tv_cache_num, 16);
        viewIndexMap.put(R.id.view_line_3, 17);
        viewIndexMap.put(R.id.tv_plug_push_name, 18);
        viewIndexMap.put(R.id.tv_push_num, 19);
        viewIndexMap.put(R.id.view_line_4, 20);
        viewIndexMap.put(R.id.tv_plug_auto_name, 21);
        viewIndexMap.put(R.id.tv_auto_num, 22);
        viewIndexMap.put(R.id.fl_ad_container, 23);
        viewIndexMap.put(R.id.layout_bottom_action, 24);
        viewIndexMap.put(R.id.pb_ad_plug, 25);
        viewIndexMap.put(R.id.stv_clean_ad_plug, 26);
        }

/**
 * All sixteen views must be supplied in this exact order. A swap between two views of the same
 * type, such as tvCacheNum and tvDialogNum, compiles without error but binds the wrong view.
 */
public ActivityAdPlugScanBindingImpl(Object bindingComponent, View root, LottieAnimationView animScanAd, FrameLayout flAdContainer,
        ImageView ivAdClean, ImageView ivBack, RelativeLayout layoutBottomAction, ShapeRelativeLayout layoutPlugItems, ProgressBar pbAdPlug,
        ShapeRelativeLayout rlLoading, ShapeTextView stvCleanAdPlug, TextView tvAutoNum, TextView tvCacheNum, TextView tvDialogNum,
        TextView tvPlugNum, TextView tvPushNum, TextView tvScanResult, TextView tvScanTips) {
        // Forwards the views unchanged. No tags are cleared and setRootTag is not called here.
        super(bindingComponent, root, animScanAd, flAdContainer, ivAdClean, ivBack, layoutBottomAction, layoutPlugItems, pbAdPlug,
                rlLoading, stvCleanAdPlug, tvAutoNum, tvCacheNum, tvDialogNum, tvPlugNum, tvPushNum, tvScanResult, tvScanTips);
        }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, and the variable is neither stored nor used.
        return true;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered to notify this binding.
        return false;
        }

@Override
public final void invalidateAll() {
// Sets the flag under the lock, so a concurrent executeBindings cannot clear it halfway through
// the update.
synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules a rebind after the lock is released, so the lock is never held across the
        // request.
        this.requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
synchronized (this) {
        if (this.dirtyFlags != 0) {
        // Any non-zero value means a bind is pending. Only invalidateAll writes a non-zero value.
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
synchronized (this) {
        // Binding updates no views; it just marks the work as done.
        this.dirtyFlags = 0;
        }
}
    }
