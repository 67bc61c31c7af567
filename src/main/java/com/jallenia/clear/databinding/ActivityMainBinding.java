/*
 * Keeps a BottomNavigationView, a ViewPager2 and a plain View as public final fields, each set
 * once by the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 mainPager;

  /**
   * Typed as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View mainTop;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, ViewPager2 mainPager, View mainTop) {
    // The 0 means no local observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
    this.mainTop = mainTop;
  }
}
