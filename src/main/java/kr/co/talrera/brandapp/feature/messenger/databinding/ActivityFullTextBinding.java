/*
 * Typed holder for the three views of the activity_full_text layout: a back button, a divider and
 * a text view. It has static inflate and bind factories that resolve the layout through
 * ViewDataBinding. The short overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which carry R.layout.activity_full_text. ActivityFullTextBindingImpl fills the final
 * fields through the protected constructor.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.messenger.R;

public abstract class ActivityFullTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  /**
   * backButton is an AppCompatImageView and divider is a plain View; the subclass casts its mapped
   * slots to exactly these types, so a layout change of view class must be reflected here.
   */
  protected ActivityFullTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View divider, TextView textView) {
    // _localFieldCount is forwarded unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.textView = textView;
  }

  @NonNull
  public static ActivityFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; otherwise the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the overload below, with a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFullTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullTextBinding>inflateInternal(inflater, R.layout.activity_full_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters that depend on a parent are not applied until
    // the root is placed.
    return ViewDataBinding.<ActivityFullTextBinding>inflateInternal(inflater, R.layout.activity_full_text, null, false, component);
  }

  @Deprecated
  public static ActivityFullTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.activity_full_text and casts the result to this class.
    return (ActivityFullTextBinding)bind(component, view, R.layout.activity_full_text);
  }
}
