/*
 * Gives a media result screen typed access to a back image and two text views through final fields
 * set once in the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityMediaResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView resultText;

  /**
   * backImage is stored as ivBack, and the text views keep their names.
   */
  public ActivityMediaResultBinding(Object _bindingComponent, View _root,
      ImageView backImage, TextView titleText, TextView resultText) {
    super(_bindingComponent, _root, 0);
    this.ivBack = backImage;
    this.titleText = titleText;
    this.resultText = resultText;
  }
}
