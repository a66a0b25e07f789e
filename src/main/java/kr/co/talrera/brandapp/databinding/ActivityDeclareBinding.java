/*
 * Declares the typed view holder for the activity_declare layout: one final field per view the
 * layout exposes, the bindable DeclareViewModel, and static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_declare, and
 * bind ends in the base-class bind for the same layout, so callers receive the concrete binding
 * registered for that layout. setViewModel is abstract, so storing the model and scheduling a
 * rebind is the subclass's job; getViewModel only reads the field back.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kr.co.talrera.brandapp.R;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel;

public abstract class ActivityDeclareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView declareButton;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout inputBound;

  @NonNull
  public final LinearLayout layerBottom;

  @NonNull
  public final TextView lengthTextView;

  /**
   * The seven radioButton fields are LinearLayout containers. Choosing one works through click
   * listeners that the implementation class attaches in executeBindings.
   */
  @NonNull
  public final LinearLayout radioButton1;

  @NonNull
  public final LinearLayout radioButton2;

  @NonNull
  public final LinearLayout radioButton3;

  @NonNull
  public final LinearLayout radioButton4;

  @NonNull
  public final LinearLayout radioButton5;

  @NonNull
  public final LinearLayout radioButton6;

  @NonNull
  public final LinearLayout radioButton7;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView tooltipCloseButton;

  @NonNull
  public final AppCompatImageView tooltipImage;

  @NonNull
  public final ImageView tooltipView1;

  @NonNull
  public final ConstraintLayout tooltipView2;

  /**
   * Holds the model last passed to setViewModel. It is null until then, and the implementation's
   * click handlers read it at click time.
   */
  @Bindable
  protected DeclareViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks, and the
   * implementation passes 0. The view arguments arrive already cast from the mapped bindings
   * array, and each is stored unchanged in its same-named field.
   */
  protected ActivityDeclareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ConstraintLayout container, TextView declareButton,
      TextInputEditText editText, View emptyView, TextView infoTextView, LinearLayout inputBound,
      LinearLayout layerBottom, TextView lengthTextView, LinearLayout radioButton1,
      LinearLayout radioButton2, LinearLayout radioButton3, LinearLayout radioButton4,
      LinearLayout radioButton5, LinearLayout radioButton6, LinearLayout radioButton7,
      ScrollView scrollView, TextView titleText, ConstraintLayout toolbar,
      AppCompatImageView tooltipCloseButton, AppCompatImageView tooltipImage, ImageView tooltipView1,
      ConstraintLayout tooltipView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.declareButton = declareButton;
    this.editText = editText;
    this.emptyView = emptyView;
    this.infoTextView = infoTextView;
    this.inputBound = inputBound;
    this.layerBottom = layerBottom;
    this.lengthTextView = lengthTextView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tooltipCloseButton = tooltipCloseButton;
    this.tooltipImage = tooltipImage;
    this.tooltipView1 = tooltipView1;
    this.tooltipView2 = tooltipView2;
  }

  /**
   * Abstract because the concrete class pairs the assignment with its dirty-flag update, a
   * property-change notice and a rebind request.
   */
  public abstract void setViewModel(@Nullable DeclareViewModel viewModel);

  @Nullable
  public DeclareViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into an optional parent using the default component. With attachToRoot false, the
   * returned root view is not added to root.
   */
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own binding component. The parent is forced to
   * null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from activity_declare, using the default component.
   */
  public static ActivityDeclareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view really came from activity_declare, since the base-class bind looks
   * up the binding for that layout id.
   */
  @Deprecated
  public static ActivityDeclareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeclareBinding)bind(component, view, R.layout.activity_declare);
  }
}
