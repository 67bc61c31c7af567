/*
 * Exposes the views of a fragment layout that includes an AppBarLayout, a CollapsingToolbarLayout
 * and a Toolbar, three RecyclerViews, a Lottie animation, a NoScrollViewPager with a
 * ViewPagerIndicator, and several TextViews and containers. A subclass locates these under the
 * root and passes them to the constructor, which stores each in a final @NonNull field. The class
 * keeps no other state and observes no data. The field order follows no naming order, and the
 * constructor matches it argument for argument.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jallenia.clear.view.weight.NoScrollViewPager;
import com.jallenia.clear.view.weight.ViewPagerIndicator;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final RelativeLayout ivInspect;

    @NonNull
    public final RelativeLayout ivOptimize;

    @NonNull
    public final RelativeLayout layoutHeader;

    /**
     * rvSecond sits apart from rvClear and rvOther in both the field list and the constructor; all
     * three are RecyclerViews, so a misplaced argument among them compiles unnoticed.
     */
    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayoutCompat layoutTop;

    @NonNull
    public final RecyclerView rvClear;

    @NonNull
    public final RecyclerView rvOther;

    /**
     * Typed as a plain View, so only View methods such as background, alpha or translation are
     * available without a cast.
     */
    @NonNull
    public final View scrollBg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvStorage;

    @NonNull
    public final TextView tvLoan;

    @NonNull
    public final TextView tvSolar2lunar;

    @NonNull
    public final ViewPagerIndicator indicator;

    /**
     * NoScrollViewPager and ViewPagerIndicator are the app's own classes; these fields give their
     * own methods without a cast.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    public final FrameLayout vpTemp;

    /**
     * Arguments map to fields by position in exactly the field order above, including rvSecond,
     * lottieView and layoutTop between layoutHeader and rvClear.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, FrameLayout flAd, RelativeLayout ivInspect, RelativeLayout ivOptimize, RelativeLayout layoutHeader, RecyclerView rvSecond, LottieAnimationView lottieView, LinearLayoutCompat layoutTop, RecyclerView rvClear, RecyclerView rvOther, View scrollBg, Toolbar toolbar, TextView tvClear, TextView tvDevice, TextView tvStorage, TextView tvLoan, TextView tvSolar2lunar, ViewPagerIndicator indicator, NoScrollViewPager viewPager, FrameLayout vpTemp) {
        // Zero observed local fields: the binding only holds views.
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.flAd = flAd;
        this.ivInspect = ivInspect;
        this.ivOptimize = ivOptimize;
        this.layoutHeader = layoutHeader;
        this.rvSecond = rvSecond;
        this.lottieView = lottieView;
        this.layoutTop = layoutTop;
        this.rvClear = rvClear;
        this.rvOther = rvOther;
        this.scrollBg = scrollBg;
        this.toolbar = toolbar;
        this.tvClear = tvClear;
        this.tvDevice = tvDevice;
        this.tvStorage = tvStorage;
        this.tvLoan = tvLoan;
        this.tvSolar2lunar = tvSolar2lunar;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.vpTemp = vpTemp;
    }
}
