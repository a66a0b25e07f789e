/*
 * Binds the views of the activity_lock_setting layout into final, typed fields. inflate builds the
 * layout and delegates to bind, or bind is called directly on a view that is already inflated.
 * bind checks the twelve child ids in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. If all are found, it casts the root to LinearLayout and passes
 * everything to the private constructor.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityLockSettingBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, whose declared return type narrows the
   * ViewBinding contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mChangePasswordLayout;

  @NonNull
  public final TextView mChangePasswordTextView;

  @NonNull
  public final ImageButton mCloseBtn;

  @NonNull
  public final RelativeLayout mFingerprintLayout;

  @NonNull
  public final TextView mFingerprintSettingTextView;

  @NonNull
  public final ImageView mFingerprintSettingView;

  @NonNull
  public final RelativeLayout mLockSettingLayout;

  @NonNull
  public final ImageView mLockSettingView;

  @NonNull
  public final TextView mPinLockTextView;

  @NonNull
  public final TextView mTitleText;

  /**
   * Looked up by the resource id rl_title; the field name is that id in camel case, as
   * tvSettingLockFingerprint is for tv_setting_lock_fingerprint.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSettingLockFingerprint;

  /**
   * Reached only from bind after all twelve lookups succeed, so no field is ever assigned null.
   */
  private ActivityLockSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mChangePasswordLayout, @NonNull TextView mChangePasswordTextView,
      @NonNull ImageButton mCloseBtn, @NonNull RelativeLayout mFingerprintLayout,
      @NonNull TextView mFingerprintSettingTextView, @NonNull ImageView mFingerprintSettingView,
      @NonNull RelativeLayout mLockSettingLayout, @NonNull ImageView mLockSettingView,
      @NonNull TextView mPinLockTextView, @NonNull TextView mTitleText,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSettingLockFingerprint) {
    this.rootView = rootView;
    this.mChangePasswordLayout = mChangePasswordLayout;
    this.mChangePasswordTextView = mChangePasswordTextView;
    this.mCloseBtn = mCloseBtn;
    this.mFingerprintLayout = mFingerprintLayout;
    this.mFingerprintSettingTextView = mFingerprintSettingTextView;
    this.mFingerprintSettingView = mFingerprintSettingView;
    this.mLockSettingLayout = mLockSettingLayout;
    this.mLockSettingView = mLockSettingView;
    this.mPinLockTextView = mPinLockTextView;
    this.mTitleText = mTitleText;
    this.rlTitle = rlTitle;
    this.tvSettingLockFingerprint = tvSettingLockFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below rather than the inflater, so the value handed to bind
    // is the layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_lock_setting, parent, false);
    // A true attachToParent needs a non-null parent, since it is dereferenced; the view is added
    // before bind runs its checks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception code below; the block itself
    // always exits by return or break.
    missingId: {
      id = R.id.mChangePasswordLayout;
      // Each lookup searches the descendants of rootView and yields null when the id is absent,
      // which triggers the break.
      RelativeLayout mChangePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChangePasswordLayout == null) {
        break missingId;
      }

      id = R.id.mChangePasswordTextView;
      TextView mChangePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (mChangePasswordTextView == null) {
        break missingId;
      }

      id = R.id.mCloseBtn;
      ImageButton mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mFingerprintLayout;
      RelativeLayout mFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFingerprintLayout == null) {
        break missingId;
      }

      id = R.id.mFingerprintSettingTextView;
      TextView mFingerprintSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFingerprintSettingTextView == null) {
        break missingId;
      }

      id = R.id.mFingerprintSettingView;
      ImageView mFingerprintSettingView = ViewBindings.findChildViewById(rootView, id);
      if (mFingerprintSettingView == null) {
        break missingId;
      }

      id = R.id.mLockSettingLayout;
      RelativeLayout mLockSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLockSettingLayout == null) {
        break missingId;
      }

      id = R.id.mLockSettingView;
      ImageView mLockSettingView = ViewBindings.findChildViewById(rootView, id);
      if (mLockSettingView == null) {
        break missingId;
      }

      id = R.id.mPinLockTextView;
      TextView mPinLockTextView = ViewBindings.findChildViewById(rootView, id);
      if (mPinLockTextView == null) {
        break missingId;
      }

      id = R.id.mTitleText;
      TextView mTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mTitleText == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_lock_fingerprint;
      TextView tvSettingLockFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLockFingerprint == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children are found, so a missing child is
      // always reported before a root type mismatch.
      return new ActivityLockSettingBinding((LinearLayout) rootView, mChangePasswordLayout,
          mChangePasswordTextView, mCloseBtn, mFingerprintLayout, mFingerprintSettingTextView,
          mFingerprintSettingView, mLockSettingLayout, mLockSettingView, mPinLockTextView,
          mTitleText, rlTitle, tvSettingLockFingerprint);
    }
    // id still holds the last id tried, so if mCloseBtn were the first missing view, the message
    // would end with its full resource name ending in id/mCloseBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
