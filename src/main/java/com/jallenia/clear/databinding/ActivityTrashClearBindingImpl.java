/*
 * Builds the trash-cleaning screen's binding from an inflated view tree. The public constructor
 * gathers the root and sixteen id-tagged views into a seventeen-slot array, and the private
 * constructor hands chosen slots to the parent's fields by index. No variables or expressions are
 * bound, so the only state is mDirtyFlags, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.csxx.cleanmaster.R;

public class ActivityTrashClearBindingImpl extends ActivityTrashClearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are the indexes the private constructor reads. For example,
        // R.id.btn_clear goes to slot 9, which is cast to Button and becomes btnClear. Changing a
        // number without changing the matching cast either wires the wrong view or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_folder_list, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.tv_clear_size, 3);
        sViewsWithIds.put(R.id.tv_total_size, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
        sViewsWithIds.put(R.id.rcvTrash, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.btn_clear, 9);
        sViewsWithIds.put(R.id.rl_loading, 10);
        sViewsWithIds.put(R.id.tv_scan_size, 11);
        sViewsWithIds.put(R.id.tv_scan_hint, 12);
        sViewsWithIds.put(R.id.lottie_view, 13);
        sViewsWithIds.put(R.id.layout_title, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
    }

    public ActivityTrashClearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots: the root in slot 0 plus the sixteen ids numbered 1 to 16 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTrashClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, for example slot 10 must be a
        // RelativeLayout and slot 8 a RippleView, or construction fails with ClassCastException.
        super(bindingComponent, root
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.jallenia.clear.view.weight.RippleView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 1 and requests the first rebind.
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
        // Accepts any id and value, keeps nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to evaluate, clearing the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
