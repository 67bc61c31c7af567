/*
 * Abstract binding that keeps the container, tab strip and pager views and passes zero local
 * fields, so it observes nothing.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityVideoBinding extends ViewDataBinding {

    /**
     * Views are stored in parameter order; ActivityVideoBindingImpl supplies them from slots 1, 3
     * and 4.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, LinearLayout containerLayout,
            TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
}
