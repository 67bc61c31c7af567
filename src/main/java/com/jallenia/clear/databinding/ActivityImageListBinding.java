/*
 * Holds seven views of the image-list screen: the delete button, a selection-status icon, the
 * content and empty-state layouts, the image list, and two selection text views. Each constructor
 * parameter is assigned to the field of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView selectStatusIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView selectText;

  public ActivityImageListBinding(Object _bindingComponent, View _root,
      Button deleteButton, ImageView selectStatusIcon, LinearLayout contentLayout,
      LinearLayout emptyLayout, RecyclerView imageList, TextView selectAllText, TextView selectText) {
    // Passing 0 means the base class tracks no observable fields, which is why onFieldChange in
    // the subclass has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.selectStatusIcon = selectStatusIcon;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.imageList = imageList;
    this.selectAllText = selectAllText;
    this.selectText = selectText;
  }
}
