/*
 * Abstract data-binding base for the notice center layout that stores the back ImageView a
 * subclass passes in and tells the base it observes no fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoticeCenterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  public ActivityNoticeCenterBinding(Object _bindingComponent, View _root, ImageView ivBack) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
  }
}
