/*
 * Declares the data-binding holder for the activity_login layout. The class is abstract, and
 * instances come from ViewDataBinding.inflateInternal or the inherited bind(component, view,
 * layoutId), both keyed by R.layout.activity_login, which return the concrete binding as this
 * type. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so the two
 * families differ only in who chooses the component. The thirty-six view fields are final and set
 * once, in the protected constructor.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding directly, so it inherits getRoot
 * and the binding-update machinery from that base class.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton appleLoginButton;

  @NonNull
  public final CheckBox autoLoginCheckBox;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final EditText ceoNmEditText;

  @NonNull
  public final EditText companyNoEditText;

  @NonNull
  public final RadioButton companyTabButton;

  @NonNull
  public final View companyTabUnderbar;

  @NonNull
  public final AppCompatImageButton facebookLoginButton;

  @NonNull
  public final TextView findIdButton;

  @NonNull
  public final LinearLayout findLayout;

  @NonNull
  public final TextView findPwButton;

  /**
   * A ConstraintLayout helper; its type comes from the androidx.constraintlayout helper package,
   * not from the widget package that ConstraintLayout itself uses.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageButton googleLoginButton;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final AppCompatImageView imgLoginBi;

  @NonNull
  public final AppCompatImageButton kakaoLoginButton;

  @NonNull
  public final ImageView lineBar1;

  @NonNull
  public final ImageView lineBar2;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final AppCompatImageButton naverLoginButton;

  @NonNull
  public final RadioButton personTabButton;

  @NonNull
  public final View personTabUnderbar;

  @NonNull
  public final AppCompatImageView preAppleLoginImage;

  @NonNull
  public final AppCompatImageView preFacebookLoginImage;

  @NonNull
  public final AppCompatImageView preGoogleLoginImage;

  @NonNull
  public final AppCompatImageView preKakaoLoginImage;

  @NonNull
  public final AppCompatImageView preNaverLoginImage;

  @NonNull
  public final EditText pwEditText;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final ConstraintLayout snsLoginLayout;

  @NonNull
  public final TextView snsLoginTitleTextView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final LinearLayout underBarContainer;

  /**
   * Meant for subclasses: the first three arguments go to ViewDataBinding, where _localFieldCount
   * sets how many observable fields it tracks, and every following argument is stored in the field
   * of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton appleLoginButton, CheckBox autoLoginCheckBox,
      AppCompatImageView backButton, EditText ceoNmEditText, EditText companyNoEditText,
      RadioButton companyTabButton, View companyTabUnderbar,
      AppCompatImageButton facebookLoginButton, TextView findIdButton, LinearLayout findLayout,
      TextView findPwButton, Flow flow, AppCompatImageButton googleLoginButton,
      EditText idEditText, AppCompatImageView imgLoginBi, AppCompatImageButton kakaoLoginButton,
      ImageView lineBar1, ImageView lineBar2, TextView loginButton,
      AppCompatImageButton naverLoginButton, RadioButton personTabButton, View personTabUnderbar,
      AppCompatImageView preAppleLoginImage, AppCompatImageView preFacebookLoginImage,
      AppCompatImageView preGoogleLoginImage, AppCompatImageView preKakaoLoginImage,
      AppCompatImageView preNaverLoginImage, EditText pwEditText, TextView signUpButton,
      ConstraintLayout snsLoginLayout, TextView snsLoginTitleTextView, LinearLayout tabContainer,
      TextView titleText, ConstraintLayout toolbar, View toolbarLine,
      LinearLayout underBarContainer) {
    // The superclass must be initialized first, as Java requires, before any of the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLoginButton = appleLoginButton;
    this.autoLoginCheckBox = autoLoginCheckBox;
    this.backButton = backButton;
    this.ceoNmEditText = ceoNmEditText;
    this.companyNoEditText = companyNoEditText;
    this.companyTabButton = companyTabButton;
    this.companyTabUnderbar = companyTabUnderbar;
    this.facebookLoginButton = facebookLoginButton;
    this.findIdButton = findIdButton;
    this.findLayout = findLayout;
    this.findPwButton = findPwButton;
    this.flow = flow;
    this.googleLoginButton = googleLoginButton;
    this.idEditText = idEditText;
    this.imgLoginBi = imgLoginBi;
    this.kakaoLoginButton = kakaoLoginButton;
    this.lineBar1 = lineBar1;
    this.lineBar2 = lineBar2;
    this.loginButton = loginButton;
    this.naverLoginButton = naverLoginButton;
    this.personTabButton = personTabButton;
    this.personTabUnderbar = personTabUnderbar;
    this.preAppleLoginImage = preAppleLoginImage;
    this.preFacebookLoginImage = preFacebookLoginImage;
    this.preGoogleLoginImage = preGoogleLoginImage;
    this.preKakaoLoginImage = preKakaoLoginImage;
    this.preNaverLoginImage = preNaverLoginImage;
    this.pwEditText = pwEditText;
    this.signUpButton = signUpButton;
    this.snsLoginLayout = snsLoginLayout;
    this.snsLoginTitleTextView = snsLoginTitleTextView;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.underBarContainer = underBarContainer;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers of this overload get the same result as the
    // deprecated overload with DataBindingUtil.getDefaultComponent() passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding found for that layout, cast to the type expected here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this always inflates detached; it routes through the component overload just
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new root gets no parent and no layout parameters from a
    // container; the explicit type argument fixes the generic return to ActivityLoginBinding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int) with this layout id, then casts the
    // result; a view that was not inflated from activity_login is passed to that method unchanged,
    // and this class adds no check of its own.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
