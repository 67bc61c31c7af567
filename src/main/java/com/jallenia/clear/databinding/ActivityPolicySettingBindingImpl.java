/*
 * Binds the policy settings layout from an inflated root. mapBindings fills an eight-slot array by
 * way of sViewsWithIds, and the private constructor passes six slots to the superclass, keeping
 * tv_title only as a local. After tagging the root it calls invalidateAll, so one dirty bit stays
 * pending until executeBindings clears it without touching any view.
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

import com.csxx.cleanmaster.R;

public class ActivityPolicySettingBindingImpl extends ActivityPolicySettingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow layout order: iv_back, tv_title, ll_phone, tv_phone_switch,
        // ll_sdcard, tv_sdcard_switch, ll_permission_explain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_phone, 3);
        sViewsWithIds.put(R.id.tv_phone_switch, 4);
        sViewsWithIds.put(R.id.ll_sdcard, 5);
        sViewsWithIds.put(R.id.tv_sdcard_switch, 6);
        sViewsWithIds.put(R.id.ll_permission_explain, 7);
    }

    /**
     * Every bit is set at first; the invalidateAll call in the constructor lowers the value to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPolicySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPolicySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 1, 7, 3, 5, 4, 6. The iv_back view at slot 1 is
        // cast to LinearLayout, so the layout must declare it as a LinearLayout or the cast
        // throws.
        super(bindingComponent, root
            ,(LinearLayout) bindings[1]
            ,(LinearLayout) bindings[7]
            ,(LinearLayout) bindings[3]
            ,(LinearLayout) bindings[5]
            ,(TextView) bindings[4]
            ,(TextView) bindings[6]
            );
        // view with an id but no field in the binding
        TextView tvTitle = (TextView) bindings[2];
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
