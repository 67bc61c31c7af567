/*
 * Gives a location-list screen typed access to its views through public final fields, so callers
 * read them directly instead of looking them up. The constructor forwards the binding component
 * and root view to ViewDataBinding and assigns every field exactly once.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.clear.view.weight.RippleView;

@SuppressWarnings("unused")
public abstract class ActivityMainLocationListBinding extends ViewDataBinding {
  @NonNull
  public final RippleView butClean;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout butStatement;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView startClearText;

  /**
   * Arguments land in fields by position, not by name: the ripple becomes butClean, the list
   * becomes recyclerView, bottomInfoLayout becomes butStatement, bottomClearLayout becomes topBar
   * and locationNumText becomes tvExplain.
   */
  public ActivityMainLocationListBinding(Object _bindingComponent, View _root,
      RippleView startClearRipple, ImageView backImage, RecyclerView locationList,
      RelativeLayout bottomInfoLayout, ConstraintLayout bottomClearLayout, TextView locationNumText,
      TextView startClearText) {
    // The 0 tells ViewDataBinding that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.butClean = startClearRipple;
    this.backImage = backImage;
    this.recyclerView = locationList;
    this.butStatement = bottomInfoLayout;
    this.topBar = bottomClearLayout;
    this.tvExplain = locationNumText;
    this.startClearText = startClearText;
  }
}
