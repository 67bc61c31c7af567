/*
 * Maps a 29-slot view array for a screen with a dashboard view, two live charts and many text
 * views, and passes 18 of the slots to the parent constructor in its parameter order. The included
 * top bar in slot 2 goes through bindTop. bindTop checks that four child ids exist before it
 * builds that binding, and it throws an exception naming the first one that is missing. One
 * dirty-flag long is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which has no values to apply.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.kwad.sdk.R;

public class ActivitySpeedBindingImpl extends ActivitySpeedBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.top comes from the imported library R class, while every other id is qualified with
        // the app's R. Slots run from 2 to 28, so the array size is 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.fl_bg, 3);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_speed_head, 4);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.dv_main, 5);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_info, 6);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_name, 7);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_current_speed, 8);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.rl_start, 9);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_start, 10);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.iv_play, 11);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.cl_du, 12);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.fl_grid_download, 13);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_dowload, 14);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_download, 15);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_download_speed, 16);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.live_chart, 17);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.fl_grid_up, 18);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_upload, 19);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_uploading, 20);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_uploading_speed, 21);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.live_chart_up, 22);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.ll_first, 23);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_download_speed_main, 24);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_upload_speed_main, 25);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_net_type_main, 26);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_net_delay_main, 27);
        sViewsWithIds.put(com.csxx.cleanmaster.R.id.tv_restart, 28);
    }

    public ActivitySpeedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivitySpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes through bindTop rather than a cast, since it holds an included layout's root
        // rather than a field view.
        super(bindingComponent, root
            , (com.anderson.dashboardview.view.DashboardView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.meltetia.livechart.view.LiveChart) bindings[17]
            , (com.meltetia.livechart.view.LiveChart) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , bindTop(bindings[2])
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.allen.library.shape.ShapeTextView) bindings[28]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        // Slots 0 and 1 had their tags cleared just above; setRootTag now links root to this
        // binding.
        setRootTag(root);
        // Replaces the field's all-ones start value with 1 and requests a rebind.
        invalidateAll();
    }

    // Binds the included top bar, requiring all of its child views to be present.
    @Nullable
    private static LayoutTop2Binding bindTop(@Nullable Object included) {
        // An empty slot 2 yields a null top binding instead of an exception.
        if (included == null) {
            return null;
        }
        View topView = (View) included;
        // id always holds the child id being checked, so when a check fails the exception below
        // names that child. For example, if iv_back and iv_right are found but tv_right is
        // missing, id is tv_right and the message names it.
        int id = com.csxx.cleanmaster.R.id.iv_back;
        if (ViewBindings.findChildViewById(topView, com.csxx.cleanmaster.R.id.iv_back) != null) {
            id = com.csxx.cleanmaster.R.id.iv_right;
            if (ViewBindings.findChildViewById(topView, com.csxx.cleanmaster.R.id.iv_right) != null) {
                // The cast runs only after two checks pass, and it throws ClassCastException if
                // the top view is not a RelativeLayout.
                RelativeLayout topLayout = (RelativeLayout) topView;
                id = com.csxx.cleanmaster.R.id.tv_right;
                if (ViewBindings.findChildViewById(topView, com.csxx.cleanmaster.R.id.tv_right) != null) {
                    id = com.csxx.cleanmaster.R.id.tv_title;
                    if (ViewBindings.findChildViewById(topView, com.csxx.cleanmaster.R.id.tv_title) != null) {
                        // Only the top view goes to the new binding; the four checks just prove
                        // that its children exist.
                        return new LayoutTop2Binding(topLayout);
                    }
                }
            }
        }
        // Reached after the first failed check; the resource name gives a readable id in the
        // NullPointerException message.
        String resourceName = topView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flag to zero.
     */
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
