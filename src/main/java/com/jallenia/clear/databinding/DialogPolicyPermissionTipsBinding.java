package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class DialogPolicyPermissionTipsBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }

}
