/*
 * Abstract data-binding base for the similar pictures screen. It keeps a clean Button, back and
 * select ImageViews, a select LinearLayout and a RecyclerView named vpList, all supplied by a
 * subclass. The 0 sent to the base means there are no observable fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPictureSimilarBinding extends ViewDataBinding {

  @NonNull
  public final Button btnClean;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView vpList;

  public ActivityPictureSimilarBinding(Object _bindingComponent, View _root,
      Button btnClean, ImageView ivBack, ImageView ivSelect,
      LinearLayout llSelect, RecyclerView vpList) {
    super(_bindingComponent, _root, 0);
    this.btnClean = btnClean;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.vpList = vpList;
  }
}
