/*
 * Typed holder for the activity_schedule_list layout, exposing a back button, a navigation
 * RelativeLayout, an underline View and a RecyclerView named productListView. The short inflate
 * and bind overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads that pass R.layout.activity_schedule_list to ViewDataBinding.
 * ActivityScheduleListBindingImpl fills the four final fields once, through the protected
 * constructor.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talrera.brandapp.feature.messenger.R;

public abstract class ActivityScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout layerNav;

  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final View underline;

  /**
   * Parameter order is alphabetical by field name, not the order of the views in the layout; the
   * subclass passes its slots to match.
   */
  protected ActivityScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RelativeLayout layerNav, RecyclerView productListView,
      View underline) {
    // _localFieldCount counts observable fields for ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.layerNav = layerNav;
    this.productListView = productListView;
    this.underline = underline;
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScheduleListBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_schedule_list; the default component is
    // added here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleListBinding>inflateInternal(inflater, R.layout.activity_schedule_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, which the caller attaches itself.
    return ViewDataBinding.<ActivityScheduleListBinding>inflateInternal(inflater, R.layout.activity_schedule_list, null, false, component);
  }

  @Deprecated
  public static ActivityScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view is of this class.
    return (ActivityScheduleListBinding)bind(component, view, R.layout.activity_schedule_list);
  }
}
