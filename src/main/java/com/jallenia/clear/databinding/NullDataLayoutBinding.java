/*
 * Builds a binding around a LinearLayout root after checking that the layout's image and text
 * children exist. The static bind looks up both children by id and wraps the root once they are
 * found. If either child is missing, it throws a NullPointerException that names the missing id.
 * The binding keeps only the root, which getRoot returns.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csxx.cleanmaster.R;

public final class NullDataLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NullDataLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Lookups run in a fixed order, image first and then text, so at most one missing id is
   * reported. The children are only checked for presence and are not stored. Passing a root that
   * is not a LinearLayout fails at the cast with a ClassCastException.
   */
  @NonNull
  public static NullDataLayoutBinding bind(@NonNull View rootView) {
    // Both child views must be present, otherwise report the first missing one
    int id = R.id.null_data_image;
    ImageView nullDataImage = ViewBindings.findChildViewById(rootView, R.id.null_data_image);
    if (nullDataImage != null) {
      // id is advanced before the second lookup so it always holds the id being checked. For
      // example, if the image is found but the text is not, the message names tv_null_data.
      id = R.id.tv_null_data;
      TextView tvNullData = ViewBindings.findChildViewById(rootView, R.id.tv_null_data);
      if (tvNullData != null) {
        // Reached only when both children were found. The cast assumes the bound layout's root is
        // a LinearLayout.
        return new NullDataLayoutBinding((LinearLayout) rootView);
      }
    }
    // getResourceName turns the numeric id into its readable resource name, so the error message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
