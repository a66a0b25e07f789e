package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

/**
 * Binding for view_splash: the same views as view_ads_splash minus the ad view, with main being
 * the root object itself.
 */
public final class ViewSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView obleriaLogo;

  private ViewSplashBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull ConstraintLayout main, @NonNull ImageView obleriaLogo) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.main = main;
    this.obleriaLogo = obleriaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The root is the main view, so it is cast instead of looked up. A root of another type
      // throws ClassCastException before obleria_logo is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.obleria_logo;
      ImageView obleriaLogo = ViewBindings.findChildViewById(rootView, id);
      if (obleriaLogo == null) {
        break missingId;
      }

      return new ViewSplashBinding((ConstraintLayout) rootView, guideLine, main, obleriaLogo);
    }
    // Only guide_line or obleria_logo can be reported missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
