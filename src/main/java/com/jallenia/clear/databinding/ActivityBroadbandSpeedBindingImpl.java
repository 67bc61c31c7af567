/*
 * Concrete binding for the largest layout here, with seventeen slots. The id table tells
 * mapBindings where each view goes. The private constructor casts nine slots into the parent's
 * fields and seven more into locals that only check types. The root in slot 0 then has its tag
 * reset and this binding attached. Binding state is one dirty flag guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.jallenia.clear.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityBroadbandSpeedBindingImpl extends ActivityBroadbandSpeedBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Result text and icon ids alternate, so item 1 uses slots 6 and 7, item 2 slots 8 and 9,
        // and item 3 slots 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_titleBar_any, 1);
        sViewsWithIds.put(R.id.must_back_iv, 2);
        sViewsWithIds.put(R.id.must_title_tv, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.ll_pro, 5);
        sViewsWithIds.put(R.id.must_item1_result_tv, 6);
        sViewsWithIds.put(R.id.must_item1_result_iv, 7);
        sViewsWithIds.put(R.id.must_item2_result_tv, 8);
        sViewsWithIds.put(R.id.must_item2_result_iv, 9);
        sViewsWithIds.put(R.id.must_item3_result_tv, 10);
        sViewsWithIds.put(R.id.must_item3_result_iv, 11);
        sViewsWithIds.put(R.id.ad_layout, 12);
        sViewsWithIds.put(R.id.fl_ad, 13);
        sViewsWithIds.put(R.id.show_speed_txt, 14);
        sViewsWithIds.put(R.id.current_progress_txt, 15);
        sViewsWithIds.put(R.id.r_iv, 16);
    }
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 before
     * any rebind.
     */
    public long mDirtyFlags = -1L;
    public ActivityBroadbandSpeedBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 17 = the sixteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityBroadbandSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parent arguments skip around the slots: 13 for flAd, 4 for lottieView, 2 for mustBackIv,
        // then 7, 9, 11, 14, 15 and 16.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // views without fields, checked against their layout types
        android.widget.ScrollView adLayout = (android.widget.ScrollView) bindings[12];
        // adLayout is cast to ScrollView and llPro to ShapeLinearLayout, so any other layout type
        // there throws ClassCastException while the binding is built.
        com.allen.library.shape.ShapeLinearLayout llPro = (com.allen.library.shape.ShapeLinearLayout) bindings[5];
        android.widget.TextView mustItem1ResultTv = (android.widget.TextView) bindings[6];
        android.widget.TextView mustItem2ResultTv = (android.widget.TextView) bindings[8];
        android.widget.TextView mustItem3ResultTv = (android.widget.TextView) bindings[10];
        android.widget.RelativeLayout mustTitleBarAny = (android.widget.RelativeLayout) bindings[1];
        android.widget.TextView mustTitleTv = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(int localFieldld, Object object, int fieldId) {
        return false;
    }
}
