/*
 * Abstract binding base that holds an ad FrameLayout and four ShapeConstraintLayout tool entries
 * as final public fields. The constructor registers zero observable fields with ViewDataBinding
 * and stores each view under its parameter name; a subclass supplies the views.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class FragmentMemoryCleanerKingToolBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ShapeConstraintLayout sclToolFlashLight;

  @NonNull
  public final ShapeConstraintLayout sclToolGlowStick;

  @NonNull
  public final ShapeConstraintLayout sclToolLight;

  @NonNull
  public final ShapeConstraintLayout sclToolScreenLight;

  /**
   * The parameter order is flAd, then flash light, glow stick, light and screen light; a subclass
   * must pass the views in exactly that order.
   */
  public FragmentMemoryCleanerKingToolBinding(Object _bindingComponent, View _root,
      FrameLayout flAd, ShapeConstraintLayout sclToolFlashLight,
      ShapeConstraintLayout sclToolGlowStick, ShapeConstraintLayout sclToolLight,
      ShapeConstraintLayout sclToolScreenLight) {
    super(_bindingComponent, _root, 0);
    this.flAd = flAd;
    this.sclToolFlashLight = sclToolFlashLight;
    this.sclToolGlowStick = sclToolGlowStick;
    this.sclToolLight = sclToolLight;
    this.sclToolScreenLight = sclToolScreenLight;
  }
}
