/*
 * ViewBinding for a layout whose root is a FrameLayout holding a TextView. bind finds the TextView
 * by R.id.must_tip_tv and wraps both views in one instance.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csxx.cleanmaster.R;

@SuppressWarnings("unused")
public final class DialogRewardVideoTipBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView mustTipTv;

  public DialogRewardVideoTipBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView mustTipTv) {
    this.rootLayout = rootLayout;
    this.mustTipTv = mustTipTv;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRewardVideoTipBinding bind(@NonNull View rootView) {
    int id = R.id.must_tip_tv;
    TextView mustTipTv = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails at once with the resource name in the message, instead of producing a
    // binding with a null field.
    if (mustTipTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new DialogRewardVideoTipBinding((FrameLayout) rootView, mustTipTv);
  }
}
