/*
 * Holds typed references to five views of the depth-clear screen: a FrameLayout and a LinearLayout
 * for the title row, a LinearLayoutCompat tab strip, a ViewPager2 and a title TextView. The
 * constructor copies each argument into its matching final field, and the zero passed to
 * ViewDataBinding means no observable fields are tracked.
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

public abstract class ActivityDepthClearBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout butTitleBack;
    @NonNull
    public final LinearLayoutCompat layoutTab;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final ViewPager2 mainPager;
    @NonNull
    public final TextView tvTitle;

    public ActivityDepthClearBinding(Object _bindingComponent, View _root,
        FrameLayout butTitleBack, LinearLayoutCompat layoutTab, LinearLayout layoutTitle,
        ViewPager2 mainPager, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.butTitleBack = butTitleBack;
        this.layoutTab = layoutTab;
        this.layoutTitle = layoutTitle;
        this.mainPager = mainPager;
        this.tvTitle = tvTitle;
    }
}
