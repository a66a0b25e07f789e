/*
 * Declares the data-binding type for the activity_splash layout, holding the root
 * ConstraintLayout, the obleriaLogo image and the splash ad view. The static inflate and bind
 * methods all funnel into the overloads taking a component, which create or attach the binding
 * through ViewDataBinding for R.layout.activity_splash; the forms without a component pass
 * DataBindingUtil's default component.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleria.sdk.ads.splash.ObleRiaSplashAdView;

import kr.co.talrera.brandapp.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView obleriaLogo;

  @NonNull
  public final ObleRiaSplashAdView obleriaSplashAd;

  /**
   * Subclasses pass the root and the three views; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ImageView obleriaLogo, ObleRiaSplashAdView obleriaSplashAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.obleriaLogo = obleriaLogo;
    this.obleriaSplashAd = obleriaSplashAd;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an {@code Object}.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; with attachToRoot
    // true the tree is also added to root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The binding component is passed as an {@code Object}.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the result is cast because the base bind returns a general
    // ViewDataBinding.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
