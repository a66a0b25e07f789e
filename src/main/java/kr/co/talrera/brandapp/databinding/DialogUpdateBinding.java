/*
 * Holds typed references to the dialog_update layout: a LinearLayout root and ten child views,
 * which are five buttons, three text views, a checkbox and the mBasicLayout container. All ten are
 * required. bind searches the tree below the root for each id in declaration order and stops with
 * a NullPointerException at the first one absent. Any layout used with this class must therefore
 * contain all ten ids, including those a screen keeps hidden. inflate and the private constructor
 * only feed bind and store its result.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Same object passed to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mBasicLayout;

  @NonNull
  public final Button mBasicUpdateBtn;

  @NonNull
  public final Button mDoNextBtn;

  @NonNull
  public final TextView mMsgView;

  @NonNull
  public final CheckBox mNotShowCheckBox;

  @NonNull
  public final Button mOkBtn;

  @NonNull
  public final Button mReinstallBtn;

  @NonNull
  public final TextView mServerCheckDateView;

  @NonNull
  public final TextView mTitleView;

  @NonNull
  public final Button mUpdateBtn;

  /**
   * Private, and it does no checks of its own; bind has already ensured that none of the arguments
   * is null.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mBasicLayout, @NonNull Button mBasicUpdateBtn,
      @NonNull Button mDoNextBtn, @NonNull TextView mMsgView,
      @NonNull CheckBox mNotShowCheckBox, @NonNull Button mOkBtn,
      @NonNull Button mReinstallBtn, @NonNull TextView mServerCheckDateView,
      @NonNull TextView mTitleView, @NonNull Button mUpdateBtn) {
    this.rootView = rootView;
    this.mBasicLayout = mBasicLayout;
    this.mBasicUpdateBtn = mBasicUpdateBtn;
    this.mDoNextBtn = mDoNextBtn;
    this.mMsgView = mMsgView;
    this.mNotShowCheckBox = mNotShowCheckBox;
    this.mOkBtn = mOkBtn;
    this.mReinstallBtn = mReinstallBtn;
    this.mServerCheckDateView = mServerCheckDateView;
    this.mTitleView = mTitleView;
    this.mUpdateBtn = mUpdateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only shapes the root's LayoutParams
    // until addView below runs.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.mBasicLayout;
      // findChildViewById looks through every descendant, not only direct children, so these views
      // may sit at any depth under the root.
      LinearLayout mBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBasicLayout == null) {
        break missingId;
      }

      id = R.id.mBasicUpdateBtn;
      Button mBasicUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBasicUpdateBtn == null) {
        break missingId;
      }

      id = R.id.mDoNextBtn;
      Button mDoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (mDoNextBtn == null) {
        break missingId;
      }

      id = R.id.mMsgView;
      TextView mMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mMsgView == null) {
        break missingId;
      }

      id = R.id.mNotShowCheckBox;
      CheckBox mNotShowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mNotShowCheckBox == null) {
        break missingId;
      }

      id = R.id.mOkBtn;
      Button mOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (mOkBtn == null) {
        break missingId;
      }

      id = R.id.mReinstallBtn;
      Button mReinstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (mReinstallBtn == null) {
        break missingId;
      }

      // Example: a layout without mServerCheckDateView passes the first seven lookups, then breaks
      // with id set to R.id.mServerCheckDateView. mTitleView and mUpdateBtn are left unchecked.
      id = R.id.mServerCheckDateView;
      TextView mServerCheckDateView = ViewBindings.findChildViewById(rootView, id);
      if (mServerCheckDateView == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TextView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mUpdateBtn;
      Button mUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException here
      // after all ten lookups passed.
      return new DialogUpdateBinding((LinearLayout) rootView, mBasicLayout, mBasicUpdateBtn,
          mDoNextBtn, mMsgView, mNotShowCheckBox, mOkBtn, mReinstallBtn, mServerCheckDateView,
          mTitleView, mUpdateBtn);
    }
    // Runs only after a break, and turns the numeric id back into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
