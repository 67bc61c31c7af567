/*
 * Binds the free-tool screen. The static table gives each view id a slot, mapBindings collects
 * views into an array by slot, and the private constructor passes ten of them to the parent. Four
 * container and icon views are cast to locals only. A single long of dirty flags, guarded by
 * synchronized(this), ties invalidateAll, hasPendingBindings and executeBindings together, and no
 * variables or observable fields are bound.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

/**
 * 免费工具
 */
public class FragmentFreeToolBindingImpl extends FragmentFreeToolBinding {

    /**
     * Fourteen ids take slots 1 to 14, with slot 0 reserved for the root NestedScrollView. The
     * table lists the containers bgTop, cl_battery and ll_func and the icon iv_battery as well as
     * the views kept as fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgTop, 1);
        sViewsWithIds.put(R.id.cl_battery, 2);
        sViewsWithIds.put(R.id.wave_view, 3);
        sViewsWithIds.put(R.id.iv_battery, 4);
        sViewsWithIds.put(R.id.tv_battery_time, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.ll_func, 7);
        sViewsWithIds.put(R.id.btn_battery_cool, 8);
        sViewsWithIds.put(R.id.btn_battery_repair, 9);
        sViewsWithIds.put(R.id.btn_battery_rank, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
        sViewsWithIds.put(R.id.btn_img_clear, 12);
        sViewsWithIds.put(R.id.btn_video_clear, 13);
        sViewsWithIds.put(R.id.btn_apk_clear, 14);
    }

    public FragmentFreeToolBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 is the root slot plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentFreeToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btnApkClear is slot 14, btnBatteryCool
        // slot 8, tvBatteryTime slot 5 and waveView slot 3. A cast that does not match the
        // inflated view throws ClassCastException here.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeLinearLayout) bindings[14]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[12]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (me.itangqi.waveloadingview.WaveLoadingView) bindings[3]
            );
            // views with ids that are not kept as fields
            com.allen.library.shape.ShapeFrameLayout localShapeFrameLayout0 = (com.allen.library.shape.ShapeFrameLayout) bindings[1];
            // Slots 1, 7, 2 and 4 are held only in locals; their casts still check the view types,
            // but nothing keeps them after construction.
            com.allen.library.shape.ShapeLinearLayout localShapeLinearLayout0 = (com.allen.library.shape.ShapeLinearLayout) bindings[7];
            androidx.constraintlayout.widget.ConstraintLayout localConstraintLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
            android.widget.ImageView localImageView0 = (android.widget.ImageView) bindings[4];
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // At this point dirtyFlags still holds the all-ones value from its initializer; this call
        // replaces it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // No view is updated; the pass only marks the binding as having nothing pending.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
