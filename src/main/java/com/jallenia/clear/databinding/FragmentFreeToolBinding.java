/*
 * Declares the abstract binding base for a screen with six ShapeLinearLayout buttons, an ad
 * FrameLayout, two text views and a WaveLoadingView, each kept as a final public field. The
 * constructor forwards the component and root to ViewDataBinding with zero observable fields, then
 * stores every view. A subclass supplies the views.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 免费工具
 */
public abstract class FragmentFreeToolBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout btnApkClear;

  @NonNull
  public final ShapeLinearLayout btnBatteryCool;

  @NonNull
  public final ShapeLinearLayout btnBatteryRank;

  @NonNull
  public final ShapeLinearLayout btnBatteryRepair;

  @NonNull
  public final ShapeLinearLayout btnImgClear;

  @NonNull
  public final ShapeLinearLayout btnVideoClear;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView batteryTime;

  @NonNull
  public final TextView batteryPercent;

  @NonNull
  public final WaveLoadingView batteryProgress;

  /**
   * Three parameters are renamed when stored: tvBatteryTime becomes batteryTime, tvProgress
   * becomes batteryPercent and waveView becomes batteryProgress. Callers must use the field names,
   * and a subclass must pass the views in this parameter order.
   */
  public FragmentFreeToolBinding(Object _bindingComponent, View _root,
      ShapeLinearLayout btnApkClear, ShapeLinearLayout btnBatteryCool,
      ShapeLinearLayout btnBatteryRank, ShapeLinearLayout btnBatteryRepair,
      ShapeLinearLayout btnImgClear, ShapeLinearLayout btnVideoClear, FrameLayout flAd,
      TextView tvBatteryTime, TextView tvProgress, WaveLoadingView waveView) {
    super(_bindingComponent, _root, 0);
    this.btnApkClear = btnApkClear;
    this.btnBatteryCool = btnBatteryCool;
    this.btnBatteryRank = btnBatteryRank;
    this.btnBatteryRepair = btnBatteryRepair;
    this.btnImgClear = btnImgClear;
    this.btnVideoClear = btnVideoClear;
    this.flAd = flAd;
    this.batteryTime = tvBatteryTime;
    this.batteryPercent = tvProgress;
    this.batteryProgress = waveView;
  }
}
