/*
 * Concrete binding for the layout whose root is a RelativeLayout. mapBindings fills ten slots from
 * the root using the id table. The private constructor casts every slot: the button, the two icons
 * and the list go to the parent, while the LinearLayout, ProgressBar, ConstraintLayout and two
 * TextViews stay as type-checked locals. No variables are bound, so rebinding only toggles a dirty
 * flag under the instance lock.
 */
package com.jallenia.clear.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

public class ActivityBigFileClearBindingImpl extends ActivityBigFileClearBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids take slots 1 to 9 after the root in slot 0, so the parent's arguments come from
        // slots 9, 5, 3 and 8 rather than in sequence.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_all_selected, 5);
        sViewsWithIds.put(R.id.pb, 6);
        sViewsWithIds.put(R.id.tv_inspect, 7);
        sViewsWithIds.put(R.id.rcv_file, 8);
        sViewsWithIds.put(R.id.btn_clear, 9);
    }
    public long mDirtyFlags = -1L;
    public ActivityBigFileClearBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 = nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityBigFileClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // views without fields, checked against their layout types
        android.widget.LinearLayout llTitle = (android.widget.LinearLayout) bindings[1];
        // pb and tvInspect are not kept once the constructor returns.
        android.widget.ProgressBar pb = (android.widget.ProgressBar) bindings[6];
        androidx.constraintlayout.widget.ConstraintLayout rlTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        android.widget.TextView tvInspect = (android.widget.TextView) bindings[7];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[4];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
        // Called after the lock is released, so only the flag write is guarded.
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
