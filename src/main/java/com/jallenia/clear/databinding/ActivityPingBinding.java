/*
 * A ViewBinding with no view fields whose getRoot returns null.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPingBinding implements ViewBinding {

  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
