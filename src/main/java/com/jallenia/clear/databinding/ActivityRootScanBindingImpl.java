/*
 * Builds the binding for a layout rooted in a FrameLayout. The public constructor has mapBindings
 * fill an array from the twelve ids in the table, and the private constructor hands seven of those
 * views to the base class in its parameter order. It then retags the root and calls invalidateAll.
 * After that, the dirty-flag methods only record and clear a pending rebind, since the layout has
 * no variables.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;
import com.csxx.cleanmaster.R;

public class ActivityRootScanBindingImpl extends ActivityRootScanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.iv_bg_ab, 2);
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.layout_size_view, 5);
        sViewsWithIds.put(R.id.iv_main_video_img, 6);
        sViewsWithIds.put(R.id.tv_clean_count, 7);
        sViewsWithIds.put(R.id.tv_clean_unit, 8);
        sViewsWithIds.put(R.id.tv_scan_status, 9);
        sViewsWithIds.put(R.id.rv_root_file, 10);
        sViewsWithIds.put(R.id.layout_bottom_action, 11);
        sViewsWithIds.put(R.id.stv_clean, 12);
    }

    public ActivityRootScanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 13 slots: the root in slot 0 and the twelve mapped ids in slots 1 to 12. A new
        // id in the table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityRootScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to FrameLayout and slot 12 to ShapeTextView, and each cast must agree
        // with the view type in the layout. The order must follow the base constructor: back,
        // bottom layout, list, clean button, count, unit, status.
        super(bindingComponent, root
            , (FrameLayout) bindings[4]
            , (LinearLayoutCompat) bindings[11]
            , (RecyclerView) bindings[10]
            , (ShapeTextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // bound views that have no field in the base binding
        FrameLayout flLayout = (FrameLayout) bindings[1];
        LottieAnimationView bgAnimation = (LottieAnimationView) bindings[2];
        ImageView videoImage = (ImageView) bindings[6];
        LinearLayoutCompat sizeViewLayout = (LinearLayoutCompat) bindings[5];
        LinearLayout titleLayout = (LinearLayout) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // hasPendingBindings reports true from here until the first executeBindings runs.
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
