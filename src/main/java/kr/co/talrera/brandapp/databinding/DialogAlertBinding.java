/*
 * Gives typed access to the views of the dialog_alert layout: a title, a scrollable message, and a
 * row with cancel and confirm buttons inside a rounded container. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both with
 * R.layout.dialog_alert. That layout id comes from the R class of the
 * kr.co.talrera.brandapp.libraries.components package, which is imported here. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.libraries.components.R;

/**
 * The fields cover the full dialog: titleText, messageText inside messageTextLayout, and
 * cancelButton and confirmButton inside layerButton, all placed in roundRectLayout.
 */
public abstract class DialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout layerButton;

  @NonNull
  public final TextView messageText;

  /**
   * A NestedScrollView that wraps messageText, so a long message can scroll.
   */
  @NonNull
  public final NestedScrollView messageTextLayout;

  @NonNull
  public final ConstraintLayout roundRectLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are ordered by field name, with cancelButton first. Four of them are TextViews, so
   * passing two of them in swapped positions still compiles but connects the wrong views.
   */
  protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, LinearLayout layerButton, TextView messageText,
      NestedScrollView messageTextLayout, ConstraintLayout roundRectLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.layerButton = layerButton;
    this.messageText = messageText;
    this.messageTextLayout = messageTextLayout;
    this.roundRectLayout = roundRectLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the dialog_alert layout id from the components package's
    // R.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view stands on its own, which suits code that
    // sets it as a dialog's content later.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_alert.
   */
  public static DialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
