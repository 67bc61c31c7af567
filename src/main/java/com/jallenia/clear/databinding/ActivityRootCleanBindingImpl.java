/*
 * Binds the tagged views of a layout whose root is a RelativeLayout. The public constructor has
 * mapBindings walk the inflated tree and fill an array using the id-to-slot table. The private
 * constructor casts ten of those slots into the base class's parameters, tags the root with this
 * binding and marks it dirty. There are no variables, so each rebind only clears the dirty flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.csxx.cleanmaster.R;

public class ActivityRootCleanBindingImpl extends ActivityRootCleanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's slot number is its index in the array that mapBindings returns. Reordering or
        // removing an entry means updating every bindings[n] index below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_top_count, 4);
        sViewsWithIds.put(R.id.lv_root_clean, 5);
        sViewsWithIds.put(R.id.layout_clean_count, 6);
        sViewsWithIds.put(R.id.tv_folder_status, 7);
        sViewsWithIds.put(R.id.view_center, 8);
        sViewsWithIds.put(R.id.tv_root_status, 9);
        sViewsWithIds.put(R.id.tv_clean_count, 10);
        sViewsWithIds.put(R.id.tv_clean_unit, 11);
        sViewsWithIds.put(R.id.clean_ad_container, 12);
        sViewsWithIds.put(R.id.ll_loading, 13);
        sViewsWithIds.put(R.id.tv_number, 14);
        sViewsWithIds.put(R.id.tv_unit, 15);
    }

    public ActivityRootCleanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is the array size: the root in slot 0 plus the fifteen ids mapped to slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityRootCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor's parameter order. Each cast
        // must match the view type in the layout, or a ClassCastException is thrown at inflation.
        // Slot 6 is passed up here and is also read again below.
        super(bindingComponent, root
            , (FrameLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // bound views that have no field in the base binding
        ImageView backImage = (ImageView) bindings[2];
        RelativeLayout cleanCountLayout = (RelativeLayout) bindings[6];
        RelativeLayout titleLayout = (RelativeLayout) bindings[1];
        LottieAnimationView rootCleanAnimation = (LottieAnimationView) bindings[5];
        RelativeLayout topCountLayout = (RelativeLayout) bindings[4];
        View centerView = (View) bindings[8];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind. The field initializer runs right after super
        // returns, so the all-ones starting value is overwritten here.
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
        // With no variables or expressions to apply, a rebind only resets the flag, so
        // hasPendingBindings turns false after one pass.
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
