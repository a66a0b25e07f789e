/*
 * Gives typed access to eleven views of the dialog_pre_qna layout in the mentoring feature, and
 * provides the static methods that produce a binding for it. All fields are final and marked
 * non-null, and the implementation in this package fills every one of them from the view tree. The
 * inflate overloads build that tree through ViewDataBinding.inflateInternal, using the layout id
 * from this module's R. The bind overloads wrap a view that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.talrera.brandapp.feature.mentoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.feature.mentoring.R;

@SuppressWarnings("unchecked")
public abstract class DialogPreQnaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout PreQnaBottomLayer;

  @NonNull
  public final ConstraintLayout bottomLayer;

  @NonNull
  public final ImageView btnClosePreQna;

  @NonNull
  public final ConstraintLayout btnConfirmPreQna;

  @NonNull
  public final ConstraintLayout closeAreaLayer;

  /**
   * Filled from slot 0, the root of the layout, so it is the same view the binding's root refers
   * to.
   */
  @NonNull
  public final ConstraintLayout mainLayer;

  @NonNull
  public final ConstraintLayout noticeCenterLayer;

  @NonNull
  public final ConstraintLayout preQnaPopupLayer;

  @NonNull
  public final ScrollView preQnaScroll;

  @NonNull
  public final ConstraintLayout preQnaTopLayer;

  @NonNull
  public final TextView tvQna;

  /**
   * Subclasses pass views already taken from the inflated tree. The parameter order here fixes the
   * order in which the implementation must pass its slots.
   */
  protected DialogPreQnaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout PreQnaBottomLayer, ConstraintLayout bottomLayer, ImageView btnClosePreQna,
      ConstraintLayout btnConfirmPreQna, ConstraintLayout closeAreaLayer,
      ConstraintLayout mainLayer, ConstraintLayout noticeCenterLayer,
      ConstraintLayout preQnaPopupLayer, ScrollView preQnaScroll, ConstraintLayout preQnaTopLayer,
      TextView tvQna) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PreQnaBottomLayer = PreQnaBottomLayer;
    this.bottomLayer = bottomLayer;
    this.btnClosePreQna = btnClosePreQna;
    this.btnConfirmPreQna = btnConfirmPreQna;
    this.closeAreaLayer = closeAreaLayer;
    this.mainLayer = mainLayer;
    this.noticeCenterLayer = noticeCenterLayer;
    this.preQnaPopupLayer = preQnaPopupLayer;
    this.preQnaScroll = preQnaScroll;
    this.preQnaTopLayer = preQnaTopLayer;
    this.tvQna = tvQna;
  }

  @NonNull
  public static DialogPreQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root with no parent layout
    // params applied.
    return ViewDataBinding.<DialogPreQnaBinding>inflateInternal(inflater, R.layout.dialog_pre_qna, null, false, component);
  }

  @NonNull
  public static DialogPreQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflater adds the root to parent. Either way, the binding
    // is returned.
    return ViewDataBinding.<DialogPreQnaBinding>inflateInternal(inflater, R.layout.dialog_pre_qna, parent, attachToParent, component);
  }

  public static DialogPreQnaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreQnaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id comes from the mentoring module's R, so the cast holds only for views inflated
    // from that module's dialog_pre_qna.
    return (DialogPreQnaBinding)bind(component, view, R.layout.dialog_pre_qna);
  }
}
