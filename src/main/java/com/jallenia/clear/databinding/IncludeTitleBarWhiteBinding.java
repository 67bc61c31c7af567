/*
 * Binds a title bar view tree by checking that its back image and title text children exist, then
 * wrapping the root ConstraintLayout; only the root is kept.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csxx.cleanmaster.R;

public final class IncludeTitleBarWhiteBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootLayout;

  public IncludeTitleBarWhiteBinding(@NonNull final ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeTitleBarWhiteBinding bind(@NonNull final View view) {
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(view, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new IncludeTitleBarWhiteBinding((ConstraintLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    // Reports the resource name of whichever id failed, e.g. the title id when the back image was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
