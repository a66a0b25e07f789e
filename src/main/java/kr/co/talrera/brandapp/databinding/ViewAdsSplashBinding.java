/*
 * Binds the view_ads_splash layout: a ConstraintLayout root that also serves as the main field,
 * plus a guide view, a logo image and a splash ad view. The inflate methods create the tree and
 * pass its root to bind. bind checks the three looked-up children in order and fails with a
 * NullPointerException naming the first that is missing.
 */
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

import com.obleria.sdk.ads.splash.ObleRiaSplashAdView;

import kr.co.talrera.brandapp.R;

public final class ViewAdsSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class at guide_line satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView obleriaLogo;

  @NonNull
  public final ObleRiaSplashAdView obleriaSplashAd;

  private ViewAdsSplashBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull ConstraintLayout main, @NonNull ImageView obleriaLogo,
      @NonNull ObleRiaSplashAdView obleriaSplashAd) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.main = main;
    this.obleriaLogo = obleriaLogo;
    this.obleriaSplashAd = obleriaSplashAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root; with attachToParent true the
    // caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.view_ads_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsSplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once guide_line has been found, and before obleria_logo is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.obleria_logo;
      ImageView obleriaLogo = ViewBindings.findChildViewById(rootView, id);
      if (obleriaLogo == null) {
        break missingId;
      }

      id = R.id.obleria_splash_ad;
      // The view at this ID must be a ObleRiaSplashAdView; another type throws ClassCastException
      // on assignment instead of the missing-view error.
      ObleRiaSplashAdView obleriaSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (obleriaSplashAd == null) {
        break missingId;
      }

      return new ViewAdsSplashBinding((ConstraintLayout) rootView, guideLine, main, obleriaLogo,
          obleriaSplashAd);
    }
    // Names whichever of guide_line, obleria_logo or obleria_splash_ad was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
