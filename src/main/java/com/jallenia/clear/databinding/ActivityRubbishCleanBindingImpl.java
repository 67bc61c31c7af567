/*
 * Binds a layout rooted in a ConstraintLayout that has twenty-nine tagged views. The public
 * constructor has mapBindings fill a 30-slot array. The private constructor passes fifteen of
 * those views to the base class, casts the others to locals, tags the root with this binding and
 * invalidates it. With no variables, executeBindings only clears mDirtyFlags, and setVariable
 * accepts any id without storing it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.clear.view.weight.RippleView;
import com.kwad.sdk.R;

public class ActivityRubbishCleanBindingImpl extends ActivityRubbishCleanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 3 take their ids from the R class imported at the top, while every other
        // entry names the app's R class in full. The slot numbers still run from 1 to 29 without
        // gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_back, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_trash, 4);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_size, 5);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_size_unit, 6);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_scan_state, 7);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_flag_1, 8);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pb_progress1, 9);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.sw_finish1, 10);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.schedule1, 11);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_flag_2, 12);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pb_progress2, 13);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.sw_finish2, 14);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.schedule2, 15);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_flag_3, 16);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pb_progress3, 17);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.sw_finish3, 18);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.schedule3, 19);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_flag_4, 20);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pb_progress4, 21);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.sw_finish4, 22);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.schedule4, 23);
        // Entries come in groups of four per numbered id: flag, progress, finish and schedule. The
        // fifth group has no schedule id, so it ends at slot 26, and the button ids follow from
        // 27.
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_flag_5, 24);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.pb_progress5, 25);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.sw_finish5, 26);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.but_start_clear_ripple, 27);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.btn_scanner, 28);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_scanner, 29);
    }

    public ActivityRubbishCleanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 30 slots: slot 0 for the root plus ids 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private ActivityRubbishCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 28, 27 and 2 first, then the five progress slots (9,
        // 13, 17, 21, 25), then the five finish slots (10, 14, 18, 22, 26), and last the text
        // slots 29 and 5. Swapping two same-typed ImageView arguments still compiles but wires the
        // wrong views.
        super(bindingComponent, root
            , (ShapeLinearLayout) bindings[28]
            , (RippleView) bindings[27]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (ImageView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[22]
            , (ImageView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[5]
            );
        // bound views that have no field in the base binding
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        ImageView flag1Image = (ImageView) bindings[8];
        ImageView flag2Image = (ImageView) bindings[12];
        ImageView flag3Image = (ImageView) bindings[16];
        ImageView flag4Image = (ImageView) bindings[20];
        ImageView flag5Image = (ImageView) bindings[24];
        // Slot 4 must be a LottieAnimationView in the layout, or this cast throws.
        LottieAnimationView trashAnimation = (LottieAnimationView) bindings[4];
        View schedule1View = (View) bindings[11];
        View schedule2View = (View) bindings[15];
        View schedule3View = (View) bindings[19];
        View schedule4View = (View) bindings[23];
        FrameLayout titleLayout = (FrameLayout) bindings[1];
        TextView scanStateText = (TextView) bindings[7];
        TextView sizeUnitText = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write into the views, so only the flag is reset.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
