/*
 * Bare ViewBinding implementation with no view fields; its getRoot yields null instead of a view.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAppListBinding implements ViewBinding{
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
