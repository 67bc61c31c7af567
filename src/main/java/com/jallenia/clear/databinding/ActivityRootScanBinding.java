/*
 * Abstract binding base that holds seven views as public final fields, each assigned once from a
 * constructor argument. It passes 0 local fields to super, so it observes nothing.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityRootScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomActionLayout;

  @NonNull
  public final ShapeTextView stvClean;

  @NonNull
  public final TextView cleanCountText;

  @NonNull
  public final TextView cleanUnitText;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final RecyclerView rootFileList;

  @NonNull
  public final TextView scanStatusText;

  public ActivityRootScanBinding(Object _bindingComponent, View _root,
      FrameLayout ivBack, LinearLayoutCompat bottomActionLayout, RecyclerView rootFileList,
      ShapeTextView cleanButton, TextView cleanCountText, TextView cleanUnitText,
      TextView scanStatusText) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.bottomActionLayout = bottomActionLayout;
    this.rootFileList = rootFileList;
    // The field name differs from the parameter: stvClean receives cleanButton. Subclasses must
    // therefore pass the clean button in fourth place, after the back control, the bottom layout
    // and the list.
    this.stvClean = cleanButton;
    this.cleanCountText = cleanCountText;
    this.cleanUnitText = cleanUnitText;
    this.scanStatusText = scanStatusText;
  }
}
