package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the flashlight screen with four images. No fields are observed, so 0 is passed as
 * the local field count.
 */
public abstract class ActivityFlashLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView lampImage;

  @NonNull
  public final ImageView switchImage;

  public ActivityFlashLightBinding(Object _bindingComponent, View _root,
      ImageView backImage, ImageView flashImage, ImageView lampImage, ImageView switchImage) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.flashImage = flashImage;
    this.lampImage = lampImage;
    this.switchImage = switchImage;
  }
}
