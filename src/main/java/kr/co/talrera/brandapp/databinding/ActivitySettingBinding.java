/*
 * Ties the views of the activity_setting layout to typed fields. inflate builds the tree and hands
 * its root to bind, which looks up twenty-one child views by id in a fixed order and builds the
 * binding only when all are found; the first absent id becomes a NullPointerException naming it. A
 * binding therefore never holds a null view, and getRoot supplies the LinearLayout to display.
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

/**
 * A view binding class for the layout {@code activity_setting.xml}.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is not looked up by id, so bind needs no id
   * on it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three ImageViews filled from the iv_ ids; each lookup is assigned to the declared type, so a
   * layout view of another class makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageView ivLockSettingCheck;

  @NonNull
  public final ImageView ivPushSettingIcon;

  @NonNull
  public final ImageView ivUsefulFunction;

  /**
   * Declared as ImageButton, unlike the other image fields, so the mCloseBtn view in the layout
   * must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton mCloseBtn;

  /**
   * Layout fields and the text views inside or beside them are looked up independently, so each
   * needs its own id; how they nest in the layout does not matter to bind.
   */
  @NonNull
  public final RelativeLayout mCurrentVersionLayout;

  @NonNull
  public final TextView mCurrentVersionTextView;

  @NonNull
  public final RelativeLayout mDevModeLayout;

  @NonNull
  public final TextView mLatestVersionTextView;

  @NonNull
  public final RelativeLayout mLockSettingLayout;

  @NonNull
  public final TextView mLockSettingStatusTextView;

  /**
   * The only LinearLayout among the child fields, while the other layout fields are
   * RelativeLayouts, so changing its kind in the layout requires changing this type too.
   */
  @NonNull
  public final LinearLayout mNotiCenterLayout;

  @NonNull
  public final RelativeLayout mOpensourceLicenseLayout;

  @NonNull
  public final RelativeLayout mPushSettingLayout;

  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final ImageView mUpdateView;

  /**
   * Mapped from rl_title; snake_case ids like this one and the iv_ and tv_ ids become camelCase
   * field names, while ids already in camelCase keep their spelling.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLockSetting;

  @NonNull
  public final TextView tvPinLock;

  @NonNull
  public final TextView tvPushSetting;

  @NonNull
  public final TextView tvUsefulFunction;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Only bind calls this, after every lookup succeeded; the argument order must match the field
   * order, since swapping two same-typed parameters would silently bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLockSettingCheck, @NonNull ImageView ivPushSettingIcon,
      @NonNull ImageView ivUsefulFunction, @NonNull ImageButton mCloseBtn,
      @NonNull RelativeLayout mCurrentVersionLayout, @NonNull TextView mCurrentVersionTextView,
      @NonNull RelativeLayout mDevModeLayout, @NonNull TextView mLatestVersionTextView,
      @NonNull RelativeLayout mLockSettingLayout, @NonNull TextView mLockSettingStatusTextView,
      @NonNull LinearLayout mNotiCenterLayout, @NonNull RelativeLayout mOpensourceLicenseLayout,
      @NonNull RelativeLayout mPushSettingLayout, @NonNull TextView mTitleText,
      @NonNull ImageView mUpdateView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvLockSetting, @NonNull TextView tvPinLock, @NonNull TextView tvPushSetting,
      @NonNull TextView tvUsefulFunction, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.ivLockSettingCheck = ivLockSettingCheck;
    this.ivPushSettingIcon = ivPushSettingIcon;
    this.ivUsefulFunction = ivUsefulFunction;
    this.mCloseBtn = mCloseBtn;
    this.mCurrentVersionLayout = mCurrentVersionLayout;
    this.mCurrentVersionTextView = mCurrentVersionTextView;
    this.mDevModeLayout = mDevModeLayout;
    this.mLatestVersionTextView = mLatestVersionTextView;
    this.mLockSettingLayout = mLockSettingLayout;
    this.mLockSettingStatusTextView = mLockSettingStatusTextView;
    this.mNotiCenterLayout = mNotiCenterLayout;
    this.mOpensourceLicenseLayout = mOpensourceLicenseLayout;
    this.mPushSettingLayout = mPushSettingLayout;
    this.mTitleText = mTitleText;
    this.mUpdateView = mUpdateView;
    this.rlTitle = rlTitle;
    this.tvLockSetting = tvLockSetting;
    this.tvPinLock = tvPinLock;
    this.tvPushSetting = tvPushSetting;
    this.tvUsefulFunction = tvUsefulFunction;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, so adding it to a window or parent shows every
    // bound child.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which bind
    // requires; attachment, if asked, follows via addView, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before its lookup, so leaving this labeled block by break keeps id
    // at the first absent view. For example, if the three iv_ views and mCloseBtn are found but
    // mCurrentVersionLayout is not, id is R.id.mCurrentVersionLayout and the remaining sixteen
    // lookups never run.
    missingId: {
      id = R.id.iv_lock_setting_check;
      ImageView ivLockSettingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLockSettingCheck == null) {
        break missingId;
      }

      id = R.id.iv_push_setting_icon;
      ImageView ivPushSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_useful_function;
      ImageView ivUsefulFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivUsefulFunction == null) {
        break missingId;
      }

      id = R.id.mCloseBtn;
      ImageButton mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mCurrentVersionLayout;
      RelativeLayout mCurrentVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentVersionLayout == null) {
        break missingId;
      }

      id = R.id.mCurrentVersionTextView;
      TextView mCurrentVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentVersionTextView == null) {
        break missingId;
      }

      id = R.id.mDevModeLayout;
      RelativeLayout mDevModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDevModeLayout == null) {
        break missingId;
      }

      id = R.id.mLatestVersionTextView;
      TextView mLatestVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mLatestVersionTextView == null) {
        break missingId;
      }

      id = R.id.mLockSettingLayout;
      RelativeLayout mLockSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLockSettingLayout == null) {
        break missingId;
      }

      id = R.id.mLockSettingStatusTextView;
      TextView mLockSettingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (mLockSettingStatusTextView == null) {
        break missingId;
      }

      id = R.id.mNotiCenterLayout;
      LinearLayout mNotiCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNotiCenterLayout == null) {
        break missingId;
      }

      id = R.id.mOpensourceLicenseLayout;
      RelativeLayout mOpensourceLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mOpensourceLicenseLayout == null) {
        break missingId;
      }

      id = R.id.mPushSettingLayout;
      RelativeLayout mPushSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPushSettingLayout == null) {
        break missingId;
      }

      id = R.id.mTitleText;
      TextView mTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mTitleText == null) {
        break missingId;
      }

      id = R.id.mUpdateView;
      ImageView mUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_setting;
      TextView tvLockSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSetting == null) {
        break missingId;
      }

      id = R.id.tv_pin_lock;
      TextView tvPinLock = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLock == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_useful_function;
      TextView tvUsefulFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulFunction == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, ivLockSettingCheck,
          ivPushSettingIcon, ivUsefulFunction, mCloseBtn, mCurrentVersionLayout,
          mCurrentVersionTextView, mDevModeLayout, mLatestVersionTextView, mLockSettingLayout,
          mLockSettingStatusTextView, mNotiCenterLayout, mOpensourceLicenseLayout,
          mPushSettingLayout, mTitleText, mUpdateView, rlTitle, tvLockSetting, tvPinLock,
          tvPushSetting, tvUsefulFunction, tvVersionInfo);
    }
    // getResourceName expands the numeric id to its full resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
