/*
 * Gives typed access to the views of the activity_company_introduce_detail layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * public inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads. Those overloads hand R.layout.activity_company_introduce_detail to
 * ViewDataBinding. The three view fields are final and set once, from the protected constructor
 * that ActivityCompanyIntroduceDetailBindingImpl calls after it has mapped the view tree.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.messenger.R;

public abstract class ActivityCompanyIntroduceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout layerTop;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track;
   * ActivityCompanyIntroduceDetailBindingImpl passes 0 because the layout has none.
   */
  protected ActivityCompanyIntroduceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, RelativeLayout layerTop, TextView tvIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.layerTop = layerTop;
    this.tvIntroduce = tvIntroduce;
  }

  @NonNull
  public static ActivityCompanyIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanyIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompanyIntroduceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyIntroduceDetailBinding>inflateInternal(inflater, R.layout.activity_company_introduce_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the caller places
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityCompanyIntroduceDetailBinding>inflateInternal(inflater, R.layout.activity_company_introduce_detail, null, false, component);
  }

  @Deprecated
  public static ActivityCompanyIntroduceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id travels with the view, so the lookup is tied to
    // activity_company_introduce_detail, and the result is cast to this type.
    return (ActivityCompanyIntroduceDetailBinding)bind(component, view, R.layout.activity_company_introduce_detail);
  }
}
