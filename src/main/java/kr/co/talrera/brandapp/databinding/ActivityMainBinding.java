/*
 * Binds the main screen's layout to four typed child references plus its ConstraintLayout root.
 * Each inflate overload builds the view tree and hands it to bind. bind looks up each required
 * child by ID in a fixed order and fails fast, naming the first one that is absent; the resulting
 * binding object never changes afterwards.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mDimLayout;

  @NonNull
  public final ImageView mIntroImageView;

  @NonNull
  public final ProgressBar mProgressCircle;

  @NonNull
  public final FrameLayout webviewLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mDimLayout, @NonNull ImageView mIntroImageView,
      @NonNull ProgressBar mProgressCircle, @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.mDimLayout = mDimLayout;
    this.mIntroImageView = mIntroImageView;
    this.mProgressCircle = mProgressCircle;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the root still gets layout params from parent, and then adds
    // the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and reaches the throw, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.mDimLayout;
      RelativeLayout mDimLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDimLayout == null) {
        break missingId;
      }

      id = R.id.mIntroImageView;
      ImageView mIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (mIntroImageView == null) {
        break missingId;
      }

      id = R.id.mProgressCircle;
      ProgressBar mProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (mProgressCircle == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mDimLayout, mIntroImageView,
          mProgressCircle, webviewLayout);
    }
    // Turns the numeric ID into its resource name. For example, a missing webviewLayout yields a
    // message ending in its package:id/webviewLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
