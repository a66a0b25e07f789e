/*
 * Holds typed references to the views of the activity_webview layout: a RelativeLayout root and
 * eleven child views found by id. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child id in a fixed order and stops with a NullPointerException naming
 * the first id it cannot find. Only when every lookup succeeds does it call the private
 * constructor, so any instance holds a full set of views from one inflated tree. All fields are
 * final and set once there.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final CheckBox doNotShowEventCheckBox;

  @NonNull
  public final LinearLayout eventBottomBar;

  @NonNull
  public final ImageButton eventCloseBtn;

  @NonNull
  public final RelativeLayout mDimLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEventWebviewBottom;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View transparentArea;

  @NonNull
  public final FrameLayout webviewLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores references and checks nothing
   * itself.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull CheckBox doNotShowEventCheckBox, @NonNull LinearLayout eventBottomBar,
      @NonNull ImageButton eventCloseBtn, @NonNull RelativeLayout mDimLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlEventWebviewBottom,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleText,
      @NonNull View transparentArea, @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.doNotShowEventCheckBox = doNotShowEventCheckBox;
    this.eventBottomBar = eventBottomBar;
    this.eventCloseBtn = eventCloseBtn;
    this.mDimLayout = mDimLayout;
    this.progressBar = progressBar;
    this.rlEventWebviewBottom = rlEventWebviewBottom;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.transparentArea = transparentArea;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the layout parameters in its XML are not
    // applied; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies the LayoutParams for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so inflate fails in the same way as bind when the layout
    // lacks an id.
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The lookup order decides which id is reported when several are missing. With both titleBar
    // and webviewLayout absent, the seven lookups through rlEventWebviewBottom succeed. id then
    // holds R.id.titleBar, and the error names titleBar.
    missingId: {
      id = R.id.closeBtn;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. A view of another class under this id fails with ClassCastException on this
      // assignment, not with the missing-id error.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.doNotShowEventCheckBox;
      CheckBox doNotShowEventCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowEventCheckBox == null) {
        break missingId;
      }

      id = R.id.eventBottomBar;
      LinearLayout eventBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (eventBottomBar == null) {
        break missingId;
      }

      id = R.id.eventCloseBtn;
      ImageButton eventCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventCloseBtn == null) {
        break missingId;
      }

      id = R.id.mDimLayout;
      RelativeLayout mDimLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDimLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_event_webview_bottom;
      RelativeLayout rlEventWebviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlEventWebviewBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transparentArea;
      View transparentArea = ViewBindings.findChildViewById(rootView, id);
      if (transparentArea == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here, after every lookup has passed.
      return new ActivityWebviewBinding((RelativeLayout) rootView, closeBtn, doNotShowEventCheckBox,
          eventBottomBar, eventCloseBtn, mDimLayout, progressBar, rlEventWebviewBottom, titleBar,
          titleText, transparentArea, webviewLayout);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
