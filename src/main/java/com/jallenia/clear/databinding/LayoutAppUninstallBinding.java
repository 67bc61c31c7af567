/*
 * Abstract data-binding base that keeps five widgets as final fields: a FrameLayout, a
 * LinearLayoutCompat, an ImageView, a RecyclerView and a TextView. The constructor assigns each
 * widget it receives and passes zero observable local fields to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAppUninstallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appUninstallAd;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The FrameLayout parameter is stored under the field name appUninstallAd. The other parameters
   * keep their own names, and assignment follows parameter order.
   */
  public LayoutAppUninstallBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat,
      ImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.appUninstallAd = frameLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
