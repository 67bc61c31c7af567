/*
 * Concrete binding for the layout whose root is a ConstraintLayout. The static id table tells
 * mapBindings which slot each view goes into. The private constructor casts those slots to their
 * view types and passes three of them to the parent. There are no layout variables, so binding
 * work reduces to one dirty flag guarded by the instance lock: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jallenia.clear.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityBatteryCoollingBindingImpl extends ActivityBatteryCoollingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so these five ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }
    public long mDirtyFlags = -1L;
    public ActivityBatteryCoollingBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 6 is the slot count: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityBatteryCoollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            );
        // views without fields, checked against their layout types
        androidx.constraintlayout.widget.ConstraintLayout rlTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag was cleared, so the root view's tag now holds this binding.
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
