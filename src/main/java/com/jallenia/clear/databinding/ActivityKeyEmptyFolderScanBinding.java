/*
 * Holds seven views of one layout in public final fields, each assigned once in the constructor
 * from the argument of the same name, for subclasses and callers to reach directly.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityKeyEmptyFolderScanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animScanFolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutFolderList;

  @NonNull
  public final RecyclerView rvRootFile;

  @NonNull
  public final ShapeTextView stvClean;

  @NonNull
  public final TextView tvCleanCount;

  @NonNull
  public final TextView tvScanStatus;

  public ActivityKeyEmptyFolderScanBinding(Object _bindingComponent, View _root,
      LottieAnimationView animScanFolder, ImageView ivBack,
      RelativeLayout layoutFolderList, RecyclerView rvRootFile, ShapeTextView stvClean,
      TextView tvCleanCount, TextView tvScanStatus) {
    // The 0 tells the base class this binding has no local observable fields, so no change in
    // bound data is watched.
    super(_bindingComponent, _root, 0);
    this.animScanFolder = animScanFolder;
    this.ivBack = ivBack;
    this.layoutFolderList = layoutFolderList;
    this.rvRootFile = rvRootFile;
    this.stvClean = stvClean;
    this.tvCleanCount = tvCleanCount;
    this.tvScanStatus = tvScanStatus;
  }
}
