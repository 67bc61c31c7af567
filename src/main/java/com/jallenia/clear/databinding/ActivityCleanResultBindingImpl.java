/*
 * Concrete binding for the layout whose root is a ConstraintLayout. mapBindings fills nine slots
 * from the root with the id table. The private constructor casts five slots into the parent's
 * fields and keeps the LinearLayout, RelativeLayout and animation as type-checked locals, then
 * tags the root with this binding. No variables exist, so rebinding only moves a dirty flag that
 * invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.jallenia.clear.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityCleanResultBindingImpl extends ActivityCleanResultBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The animation takes slot 4 but gets no field in the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.tv_result_tips, 5);
        sViewsWithIds.put(R.id.clean_ad_container, 6);
        sViewsWithIds.put(R.id.layout_bottom_action, 7);
        sViewsWithIds.put(R.id.stv_complete, 8);
    }
    public long mDirtyFlags = -1L;
    public ActivityCleanResultBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 = eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityCleanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // views without fields, checked against their layout types
        android.widget.LinearLayout layoutBottomAction = (android.widget.LinearLayout) bindings[7];
        android.widget.RelativeLayout layoutTitle = (android.widget.RelativeLayout) bindings[1];
        // The animation is cast only to check its type; this binding keeps no reference to it.
        com.airbnb.lottie.LottieAnimationView lottie = (com.airbnb.lottie.LottieAnimationView) bindings[4];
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
        // Schedules executeBindings; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts, including the -1 start value.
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
