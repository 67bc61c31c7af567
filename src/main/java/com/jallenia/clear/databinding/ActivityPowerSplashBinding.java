/*
 * Abstract data-binding base for the power splash screen that holds a ProgressBar and an ad
 * container FrameLayout from a subclass.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPowerSplashBinding extends ViewDataBinding {

  public static final int defaultState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout splashAdContainer;

  static {
    // Assigned once when the class loads, so defaultState is always 0.
    defaultState = 0;
  }

  public ActivityPowerSplashBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, FrameLayout flContainer) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    // The flContainer argument is stored as splashAdContainer.
    this.splashAdContainer = flContainer;
  }
}
