/*
 * Holds the app uninstall screen's back button, tab bar, title text and list ViewPager2. Callers
 * reach them without looking up ids. The constructor passes a local field count of 0 to
 * ViewDataBinding and stores each argument in its same-named field.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAppUninstallBinding extends ViewDataBinding {
        @NonNull
        public final ImageView backButton;
        @NonNull
        public final TabLayout tabLayout;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final ViewPager2 listPager;

    public ActivityAppUninstallBinding(Object _bindingComponent, View _root
         , ImageView backButton, TabLayout tabLayout, TextView titleText, ViewPager2 listPager
        ) {
            // Zero means no observable fields are tracked, so field changes never trigger rebinds.
            super(_bindingComponent, _root, 0);
                this.backButton = backButton;
                this.tabLayout = tabLayout;
                this.titleText = titleText;
                this.listPager = listPager;
        }
    }
