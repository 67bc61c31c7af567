/*
 * Abstract data-binding base for a layout with a title TextView, a WheelView and two ShapeTextView
 * buttons, and it holds no observable fields. Subclasses pass the four views once through the
 * constructor. inflate creates the concrete binding through DataBindingUtil from
 * R.layout.dialog_loan_type.
 */
package com.jallenia.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csxx.cleanmaster.R;

import com.allen.library.shape.ShapeTextView;
import com.wx.wheelview.widget.WheelView;

@SuppressWarnings("unused")
public abstract class DialogLoanTypeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ShapeTextView tvDialogCancle;

  @NonNull
  public final ShapeTextView tvDialogConfirm;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WheelView wheelView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order is cancel, confirm, title, wheel, so subclasses must pass the views in exactly
   * this order or the fields will point at the wrong widgets.
   */
  public DialogLoanTypeBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull ShapeTextView cancelButton,
      @NonNull ShapeTextView confirmButton, @NonNull TextView titleView,
      @NonNull WheelView wheelView) {
    super(_bindingComponent, _root, 0);
    this.tvDialogCancle = cancelButton;
    this.tvDialogConfirm = confirmButton;
    this.titleView = titleView;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogLoanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the generated binding registered for this layout id, and attachToRoot
    // follows the usual LayoutInflater meaning.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_loan_type, root, attachToRoot);
  }

}
