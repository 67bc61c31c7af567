/*
 * Binds the power cooling animation layout from an inflated root. mapBindings fills a seven-slot
 * array using sViewsWithIds, and the private constructor sends four slots to the base, keeping
 * tvSize and tvAppSize only as locals. It then tags the root and calls invalidateAll. Its rebind
 * cycle is a single dirty bit that executeBindings clears without changing any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityPowerCoolingAnimationBindingImpl extends ActivityPowerCoolingAnimationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots are iv_power_good 1, tvTemp 2, tvLength 3, tvSize 4, rcvAppList 5 and tvAppSize 6;
        // the root LinearLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_power_good, 1);
        sViewsWithIds.put(R.id.tvTemp, 2);
        sViewsWithIds.put(R.id.tvLength, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.rcvAppList, 5);
        sViewsWithIds.put(R.id.tvAppSize, 6);
    }

    /**
     * All bits stay dirty until the invalidateAll call in the constructor sets the value to
     * exactly 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPowerCoolingAnimationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 is the root slot plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPowerCoolingAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the tvTemp view, goes into the base's tvSize parameter, which the base stores in
        // tvTemp. Slot 4, the view with id tvSize, is not kept in any field.
        super(bindingComponent, root
            ,(LottieAnimationView) bindings[1]
            ,(RecyclerView) bindings[5]
            ,(TextView) bindings[3]
            ,(TextView) bindings[2]
            );
        // views with ids but no fields in the binding
        TextView appSizeView = (TextView) bindings[6];
        TextView sizeView = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
