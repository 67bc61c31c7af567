/*
 * Concrete binding for the wheel dialog layout. The public constructor asks mapBindings to collect
 * the root plus four id-tagged children into a five-slot array. The private constructor then casts
 * each slot to its widget type and hands them to the base class. After tagging the root it calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. Because no variables or
 * observables exist, executeBindings does nothing but clear that dirty flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;
import com.wx.wheelview.widget.WheelView;

public class DialogLoanTypeBindingImpl extends DialogLoanTypeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to its index in the array filled by mapBindings. Slot 0 is the root, so
        // four ids need five slots in total.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.wheelView, 2);
        sViewsWithIds.put(R.id.tv_dialog_cancle, 3);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
    }

    public DialogLoanTypeBindingImpl(@NonNull View root,
          @Nullable DataBindingComponent component) {
        this(component, root,
        ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private DialogLoanTypeBindingImpl(DataBindingComponent component, View root,
          Object[] bindings) {
        // Slot order differs from constructor order: slot 3 is cancel, 4 is confirm, 1 is title
        // and 2 is the wheel. Editing the table means editing these casts too.
        super(component, root
            , (ShapeTextView) bindings[3]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[1]
            , (WheelView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must come after setRootTag so the scheduled rebind finds a fully attached binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, whether -1 from construction or 1 from invalidateAll, counts as
            // pending.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
