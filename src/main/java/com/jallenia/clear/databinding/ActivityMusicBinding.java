/*
 * Gives a music screen typed access to its views through public final fields. The constructor
 * hands the binding component and root to ViewDataBinding with zero observed fields, then stores
 * each view argument once in the field of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView allSelectedImage;

  @NonNull
  public final LinearLayout infoTitleLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView deleteNumText;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final TextView deleteButtonText;

  /**
   * Each argument maps to the field that shares its name, so callers must pass the views in this
   * order.
   */
  public ActivityMusicBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomLayout, ImageView allSelectedImage, LinearLayout infoTitleLayout,
      LinearLayout titleBarLayout, RecyclerView itemList, TextView deleteNumText,
      TextView totalNumText, TextView deleteButtonText) {
    // 0 is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.allSelectedImage = allSelectedImage;
    this.infoTitleLayout = infoTitleLayout;
    this.titleBarLayout = titleBarLayout;
    this.itemList = itemList;
    this.deleteNumText = deleteNumText;
    this.totalNumText = totalNumText;
    this.deleteButtonText = deleteButtonText;
  }
}
