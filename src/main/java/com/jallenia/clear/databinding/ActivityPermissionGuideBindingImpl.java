/*
 * Binds the permission guide layout from an inflated root view. The public constructor has
 * mapBindings walk the root and fill a four-slot array using sViewsWithIds, and the private
 * constructor casts those slots to the base-class views. It then tags the root and calls
 * invalidateAll, so a rebind is pending from the start. executeBindings only clears the dirty bit.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityPermissionGuideBindingImpl extends ActivityPermissionGuideBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tvTitle maps to slot 1, ivDelete to slot 2 and lottieGuide to slot 3, while slot 0 holds
        // the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.lottieGuide, 3);
    }

    /**
     * Starts at -1 so every bit reads as dirty; the invalidateAll call in the constructor then
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPermissionGuideBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the array size: the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            ,(ImageView) bindings[2]
            ,(LottieAnimationView) bindings[3]
            ,(TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
