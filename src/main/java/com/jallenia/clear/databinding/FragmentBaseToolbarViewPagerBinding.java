/*
 * Abstract data-binding base that receives a nested NullDataLayoutBinding, a TabLayout and a
 * ViewPager2, and keeps only the nested binding as a field. It registers zero observable fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public abstract class FragmentBaseToolbarViewPagerBinding extends ViewDataBinding {

  @NonNull
  public final NullDataLayoutBinding nullDataLayout;


  public FragmentBaseToolbarViewPagerBinding(Object _bindingComponent,
      @NonNull View _root, @NonNull NullDataLayoutBinding nullDataLayout,
      @NonNull TabLayout tabsLayout, @NonNull ViewPager2 viewPager2) {
    super(_bindingComponent, _root, 0);
    this.nullDataLayout = nullDataLayout;
  }

}
