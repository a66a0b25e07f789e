/*
 * Binds the PIN lock layout: a RelativeLayout root holding a GridView, four ImageViews, two title
 * TextViews, a fingerprint TextView and the ll_pin LinearLayout. bind looks up nine children by ID
 * in declaration order and stops at the first one missing, with an exception that names it.
 * mLockLayout is not looked up but is the root itself, so getRoot() and mLockLayout return the
 * same object. Both inflate overloads go through bind, so every inflated layout is checked the
 * same way.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final TextView mFingerprintTextView;

  @NonNull
  public final GridView mGridView;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout mLockLayout;

  @NonNull
  public final TextView mMainTitle;

  @NonNull
  public final ImageView mNumber1;

  @NonNull
  public final ImageView mNumber2;

  @NonNull
  public final ImageView mNumber3;

  @NonNull
  public final ImageView mNumber4;

  @NonNull
  public final TextView mSubTitle;

  private ActivityPinLockBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPin,
      @NonNull TextView mFingerprintTextView, @NonNull GridView mGridView,
      @NonNull RelativeLayout mLockLayout, @NonNull TextView mMainTitle,
      @NonNull ImageView mNumber1, @NonNull ImageView mNumber2, @NonNull ImageView mNumber3,
      @NonNull ImageView mNumber4, @NonNull TextView mSubTitle) {
    this.rootView = rootView;
    this.llPin = llPin;
    this.mFingerprintTextView = mFingerprintTextView;
    this.mGridView = mGridView;
    this.mLockLayout = mLockLayout;
    this.mMainTitle = mMainTitle;
    this.mNumber1 = mNumber1;
    this.mNumber2 = mNumber2;
    this.mNumber3 = mNumber3;
    this.mNumber4 = mNumber4;
    this.mSubTitle = mSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so layout params still come from parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception after the block reports the lookup
    // that failed. For example, a missing mNumber3 leaves id equal to R.id.mNumber3.
    missingId: {
      // The layout uses the snake_case ID ll_pin, while the field is named llPin.
      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.mFingerprintTextView;
      TextView mFingerprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFingerprintTextView == null) {
        break missingId;
      }

      id = R.id.mGridView;
      GridView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      // The root doubles as mLockLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout mLockLayout = (RelativeLayout) rootView;

      id = R.id.mMainTitle;
      TextView mMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mMainTitle == null) {
        break missingId;
      }

      id = R.id.mNumber1;
      ImageView mNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (mNumber1 == null) {
        break missingId;
      }

      id = R.id.mNumber2;
      ImageView mNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (mNumber2 == null) {
        break missingId;
      }

      id = R.id.mNumber3;
      ImageView mNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (mNumber3 == null) {
        break missingId;
      }

      id = R.id.mNumber4;
      ImageView mNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (mNumber4 == null) {
        break missingId;
      }

      id = R.id.mSubTitle;
      TextView mSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mSubTitle == null) {
        break missingId;
      }

      // rootView and mLockLayout receive the same RelativeLayout.
      return new ActivityPinLockBinding((RelativeLayout) rootView, llPin, mFingerprintTextView,
          mGridView, mLockLayout, mMainTitle, mNumber1, mNumber2, mNumber3, mNumber4, mSubTitle);
    }
    // Reached only through a break. Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
