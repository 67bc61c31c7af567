/*
 * Binds a fragment layout whose root is a FrameLayout. mapBindings fills an 18-slot array from the
 * id table. The private constructor passes the slots for the click layout, click text, tips text
 * and marquee view to the base class. Thirteen other views, among them a Lottie animation and a
 * ConstraintLayout Group, are cast and dropped. The rest is a rebind cycle with no expressions
 * that only moves mDirtyFlags between 1 and 0.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class FragmentPhoneSpeedUpBindingImpl extends FragmentPhoneSpeedUpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen ids take slots 1 to 17. The base constructor receives rl_click at 10, tv_click
        // at 11, tv_tips at 9 and xv_marquee at 12, in that argument order.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * -1 means every bit is dirty; the constructor's invalidateAll brings the value to 1 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentPhoneSpeedUpBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 slots are seventeen ids plus slot 0 for the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentPhoneSpeedUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.stx.xmarqueeview.XMarqueeView) bindings[12]
            );
        // the other views with ids are only cast, not kept
        ConstraintLayout animationLayout = (ConstraintLayout) bindings[1];
        // The Group at slot 17 and the LottieAnimationView at slot 2 are checked only by these
        // casts. If the layout changes the view type for either id, construction throws
        // ClassCastException.
        Group group = (Group) bindings[17];
        LottieAnimationView speedAnimation = (LottieAnimationView) bindings[2];
        ImageView staticImage = (ImageView) bindings[3];
        ImageView staticTrashImage = (ImageView) bindings[4];
        LinearLayout tipsLayout = (LinearLayout) bindings[5];
        TextView tips1Text = (TextView) bindings[13];
        TextView tips2Text = (TextView) bindings[14];
        TextView tips3Text = (TextView) bindings[15];
        TextView tips4Text = (TextView) bindings[16];
        TextView detailText = (TextView) bindings[8];
        TextView scanningText = (TextView) bindings[7];
        TextView sizeText = (TextView) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag was cleared; invalidateAll then
        // schedules the first rebind.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Resets the flags so that hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
