/*
 * Holds the image preview screen's back and settings-ad images, the current-page text, the
 * settings layout and the view pager, which a subclass fills in. Each parameter goes to the field
 * of the same name, and the base class is given zero observable fields, so no change listeners are
 * registered.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityImageViewPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView settingsAdImage;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityImageViewPreviewBinding(Object _bindingComponent, View _root,
      ImageView backImage, ImageView settingsAdImage,
      TextView currentPageText, LinearLayout settingsLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.settingsAdImage = settingsAdImage;
    this.currentPageText = currentPageText;
    this.settingsLayout = settingsLayout;
    this.viewPager = viewPager;
  }
}
