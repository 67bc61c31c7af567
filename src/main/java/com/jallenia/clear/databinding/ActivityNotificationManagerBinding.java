/*
 * Abstract data-binding base for the notification manager screen. It keeps seven views a subclass
 * supplies: a splash container, a back button, a Lottie animation, the notifications list and
 * three text views. It observes no fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lvBody;

  @NonNull
  public final RecyclerView rcvNotifications;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  public ActivityNotificationManagerBinding(Object _bindingComponent, View _root,
      ConstraintLayout clSplash, ImageView ivBack,
      LottieAnimationView lvBody, RecyclerView rcvNotifications, TextView tvClear,
      TextView tvProgress, TextView tvSize) {
    // The 0 tells the base there are no observable local fields to register.
    super(_bindingComponent, _root, 0);
    this.clSplash = clSplash;
    this.ivBack = ivBack;
    this.lvBody = lvBody;
    this.rcvNotifications = rcvNotifications;
    this.tvClear = tvClear;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
  }
}
