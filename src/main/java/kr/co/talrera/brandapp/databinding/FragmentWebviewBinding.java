/*
 * Holds typed references to the views of the fragment_webview layout. The inflate methods build
 * that view tree and hand its root to bind. bind looks up each required child by ID in a fixed
 * order and passes them all to the private constructor. Callers either inflate fresh views or bind
 * a root that is already inflated, then reach the widgets through the final fields and the tree
 * through getRoot. Any missing child stops binding with a NullPointerException naming the first
 * absent ID.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to RelativeLayout
   * to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDebugClose;

  @NonNull
  public final Button btnDebugInfo;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameDebugInfoView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final EditText urlEditText;

  @NonNull
  public final Button urlGoBtn;

  @NonNull
  public final LinearLayout urlLayout;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDebugClose,
      @NonNull Button btnDebugInfo, @NonNull Button btnInfo, @NonNull FrameLayout container,
      @NonNull FrameLayout frameDebugInfoView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvDebugInfo, @NonNull EditText urlEditText, @NonNull Button urlGoBtn,
      @NonNull LinearLayout urlLayout) {
    this.rootView = rootView;
    this.btnDebugClose = btnDebugClose;
    this.btnDebugInfo = btnDebugInfo;
    this.btnInfo = btnInfo;
    this.container = container;
    this.frameDebugInfoView = frameDebugInfoView;
    this.loadingProgress = loadingProgress;
    this.tvDebugInfo = tvDebugInfo;
    this.urlEditText = urlEditText;
    this.urlGoBtn = urlGoBtn;
    this.urlLayout = urlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent container supplies layout params for the root view.
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required, so a layout lacking any of the ten IDs throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // IDs are checked in field order and id is overwritten before each lookup, so the error
      // names the first one missing; e.g. if btn_info and urlLayout are both absent, only btn_info
      // is reported.
      id = R.id.btn_debug_close;
      Button btnDebugClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugClose == null) {
        break missingId;
      }

      id = R.id.btn_debug_info;
      Button btnDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugInfo == null) {
        break missingId;
      }

      id = R.id.btn_info;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_debug_info_view;
      FrameLayout frameDebugInfoView = ViewBindings.findChildViewById(rootView, id);
      if (frameDebugInfoView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_debug_info;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.urlEditText;
      EditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.urlGoBtn;
      Button urlGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (urlGoBtn == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      LinearLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new FragmentWebviewBinding((RelativeLayout) rootView, btnDebugClose, btnDebugInfo,
          btnInfo, container, frameDebugInfoView, loadingProgress, tvDebugInfo, urlEditText,
          urlGoBtn, urlLayout);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
