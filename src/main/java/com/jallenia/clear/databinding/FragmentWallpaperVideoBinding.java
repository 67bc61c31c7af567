/*
 * Abstract base that keeps the refresh layout and recycler view of a data-bound layout as final
 * fields for subclasses and callers.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.clear.view.weight.MySmartRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWallpaperVideoBinding extends ViewDataBinding {
  @NonNull
  public final MySmartRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentWallpaperVideoBinding(Object _bindingComponent, View _root,
      NullDataLayoutBinding fragmentVideoNullData, MySmartRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // Passes zero as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
