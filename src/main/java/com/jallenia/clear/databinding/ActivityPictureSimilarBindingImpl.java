/*
 * Binds the similar pictures layout from an inflated root view. mapBindings fills an eight-slot
 * array using sViewsWithIds, and the private constructor casts five slots to the base-class views,
 * keeping rl_top and tv_title only as locals. It then tags the root and marks a full rebind. The
 * rebind cycle is one dirty bit that executeBindings clears without updating any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csxx.cleanmaster.R;

public class ActivityPictureSimilarBindingImpl extends ActivityPictureSimilarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order from rl_top at 1 to iv_select at 7, with slot 0 being
        // the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.vp_list, 4);
        sViewsWithIds.put(R.id.btn_clean, 5);
        sViewsWithIds.put(R.id.ll_select, 6);
        sViewsWithIds.put(R.id.iv_select, 7);
    }

    /**
     * Begins with every bit set; the invalidateAll call in the constructor replaces the value with
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPictureSimilarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 covers slot 0 for the root and slots 1 to 7 for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPictureSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes btnClean, ivBack, ivSelect, llSelect and vpList in that order, which
        // draws from slots 5, 2, 7, 6 and 4.
        super(bindingComponent, root
            ,(Button) bindings[5]
            ,(ImageView) bindings[2]
            ,(ImageView) bindings[7]
            ,(LinearLayout) bindings[6]
            ,(RecyclerView) bindings[4]
            );
        // views with ids but no fields in the binding
        ConstraintLayout rlTop = (ConstraintLayout) bindings[1];
        TextView tvTitle = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a first rebind, so hasPendingBindings stays true until executeBindings runs.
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
