/*
 * Binds the home-screen layout. A static table of thirty view ids gives each one an array slot,
 * and mapBindings fills an array of 31 views with the root at slot 0. The private constructor
 * passes twenty-one of those views to the parent in its own parameter order and casts the other
 * nine only to locals. One long of dirty flags, guarded by synchronized(this), is shared by
 * invalidateAll, hasPendingBindings and executeBindings. No variables or observable fields are
 * bound, so a rebind only clears the flags.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxx.cleanmaster.R;

/**
 * 首页
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Thirty ids take slots 1 to 30, and slot 0 is the root CoordinatorLayout. The slot, not the
     * position in the layout, decides which array entry a view lands in; putting an id a second
     * time would overwrite its earlier slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abl_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.ll_main, 3);
        sViewsWithIds.put(R.id.lv_center, 4);
        sViewsWithIds.put(R.id.lv_top_view, 5);
        sViewsWithIds.put(R.id.vp_main, 6);
        sViewsWithIds.put(R.id.vp_temp, 7);
        sViewsWithIds.put(R.id.vp_indicator, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.nested_scroll, 10);
        sViewsWithIds.put(R.id.scroll_bg, 11);
        sViewsWithIds.put(R.id.ll_second_rcv, 12);
        sViewsWithIds.put(R.id.fl_ad, 13);
        sViewsWithIds.put(R.id.tv_loan, 14);
        sViewsWithIds.put(R.id.tv_solar2lunar, 15);
        sViewsWithIds.put(R.id.tv_device, 16);
        sViewsWithIds.put(R.id.tv_second_clear, 17);
        sViewsWithIds.put(R.id.rcv_clear, 18);
        sViewsWithIds.put(R.id.ll_safe, 19);
        sViewsWithIds.put(R.id.ll_safe_item, 20);
        sViewsWithIds.put(R.id.iv_inspect, 21);
        sViewsWithIds.put(R.id.tv_top_3, 22);
        sViewsWithIds.put(R.id.tv_top_4, 23);
        sViewsWithIds.put(R.id.iv_optimize, 24);
        sViewsWithIds.put(R.id.tv_top_1, 25);
        sViewsWithIds.put(R.id.tv_top_2, 26);
        sViewsWithIds.put(R.id.tv_second_other, 27);
        sViewsWithIds.put(R.id.rcv_other, 28);
        sViewsWithIds.put(R.id.tv_left_space, 29);
        sViewsWithIds.put(R.id.tv_clear, 30);
    }

    public FragmentMainBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 31 is the root slot plus the thirty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty-one views go to the parent in its parameter order, not slot order: the first
        // three are slots 1, 2 and 13, and the last is slot 7 (vp_temp). Every cast must match the
        // view type inflated for that id, otherwise construction throws ClassCastException; for
        // example slot 12 must be a RecyclerView and slots 21 and 24 must be RelativeLayouts.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.jallenia.clear.view.weight.ViewPagerIndicator) bindings[8]
            , (com.jallenia.clear.view.weight.NoScrollViewPager) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
            // views with ids that are not kept as fields
            android.widget.LinearLayout localLinearLayout0 = (android.widget.LinearLayout) bindings[19];
            // The other nine slots (19, 20, 10, 17, 27, 25, 26, 22, 23) are cast only to locals.
            // With the 21 passed above and the root, they account for all 31 entries.
            androidx.appcompat.widget.LinearLayoutCompat localLinearLayoutCompat0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
            androidx.core.widget.NestedScrollView localNestedScrollView0 = (androidx.core.widget.NestedScrollView) bindings[10];
            android.widget.TextView localTextView0 = (android.widget.TextView) bindings[17];
            android.widget.TextView localTextView1 = (android.widget.TextView) bindings[27];
            android.widget.TextView localTextView2 = (android.widget.TextView) bindings[25];
            android.widget.TextView localTextView3 = (android.widget.TextView) bindings[26];
            android.widget.TextView localTextView4 = (android.widget.TextView) bindings[22];
            android.widget.TextView localTextView5 = (android.widget.TextView) bindings[23];
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root so it can be looked up from the view later.
        setRootTag(root);
        // By now the field initializer has set dirtyFlags to all ones; this call sets it to 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // ViewDataBinding schedules a pass that ends in executeBindings; until that pass runs,
        // hasPendingBindings stays true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initializer value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id while storing nothing; executeBindings reads
            // no variables.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the pass does; no view is updated.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
