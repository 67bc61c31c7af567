/*
 * Implements ViewBinding with no views held, and getRoot returns null instead of a root view.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class DialogClockBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }

}
