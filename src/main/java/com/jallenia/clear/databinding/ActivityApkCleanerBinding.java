/*
 * Holds the APK cleaner screen's container, tab bar, included title bar binding and ViewPager2.
 * Callers can use them without looking up ids. The constructor passes a local field count of 0 to
 * ViewDataBinding and stores each argument in the field at the same position.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityApkCleanerBinding extends ViewDataBinding {
        @NonNull
        public final LinearLayout containerLayout;
        @NonNull
        public final TabLayout tabLayout;
        /**
         * This is a nested binding object rather than a view; it wraps the included title bar
         * layout.
         */
        @NonNull
        public final IncludeTitleBarWhiteBinding titleBarLayout;
        @NonNull
        public final ViewPager2 viewPager;

    public ActivityApkCleanerBinding(Object _bindingComponent, View _root
         , LinearLayout containerLayout, TabLayout tabLayout, IncludeTitleBarWhiteBinding titleBarBinding, ViewPager2 viewPager
        ) {
            // Passing 0 registers no observable fields, so onFieldChange never gets anything to
            // track.
            super(_bindingComponent, _root, 0);
                this.containerLayout = containerLayout;
                this.tabLayout = tabLayout;
                this.titleBarLayout = titleBarBinding;
                this.viewPager = viewPager;
        }
    }
