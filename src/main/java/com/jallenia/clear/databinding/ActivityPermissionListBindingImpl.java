/*
 * Binds the permission list layout from an inflated root. mapBindings fills a six-slot array keyed
 * by sViewsWithIds, and the private constructor hands four of those views to the base while
 * keeping ll_size only as a local. The root is tagged and invalidateAll marks a pending rebind,
 * which executeBindings clears without changing any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class ActivityPermissionListBindingImpl extends ActivityPermissionListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow layout order: iv_back, ll_size, tv_size, rcv_permission, btn_finish.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_size, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.rcv_permission, 4);
        sViewsWithIds.put(R.id.btn_finish, 5);
    }

    /**
     * All bits are set at construction; the invalidateAll call in the constructor resets the value
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPermissionListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 is the array length: the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPermissionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            ,(Button) bindings[5]
            ,(ImageView) bindings[1]
            ,(RecyclerView) bindings[4]
            ,(TextView) bindings[3]
            );
        // view with an id but no field in the binding
        LinearLayout llSize = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view after the root's layout tag has been cleared, so
        // later lookups from the view reach this binding.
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
