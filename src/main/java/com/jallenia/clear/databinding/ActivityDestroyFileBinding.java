/*
 * Holds typed references to nine views of the destroy-file screen: the title row with its back
 * button, title and repeat-scan text, the tab strip and ViewPager2, a loading frame with its
 * progress text, and the llView container. The constructor stores each argument in the field of
 * the same name and tells ViewDataBinding there are zero observable fields, so nothing here reacts
 * to data changes.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityDestroyFileBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout butTitleBack;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final LinearLayoutCompat layoutTab;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final LinearLayoutCompat llView;
    @NonNull
    public final ViewPager2 mainPager;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvRepeatScan;
    @NonNull
    public final TextView tvTitle;

    public ActivityDestroyFileBinding(Object _bindingComponent, View _root,
        FrameLayout butTitleBack, FrameLayout flLoading, LinearLayoutCompat layoutTab,
        LinearLayout layoutTitle, LinearLayoutCompat llView, ViewPager2 mainPager, TextView
        tvProgress, TextView tvRepeatScan, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.butTitleBack = butTitleBack;
        this.flLoading = flLoading;
        this.layoutTab = layoutTab;
        this.layoutTitle = layoutTitle;
        // llView is a LinearLayoutCompat like layoutTab, not a plain LinearLayout like
        // layoutTitle.
        this.llView = llView;
        this.mainPager = mainPager;
        this.tvProgress = tvProgress;
        this.tvRepeatScan = tvRepeatScan;
        this.tvTitle = tvTitle;
    }
}
