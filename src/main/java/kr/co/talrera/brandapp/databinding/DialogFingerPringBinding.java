/*
 * Holds typed references to the dialog_finger_pring layout: a LinearLayout root, three views found
 * by id and a nested FingerprintDialogContentBinding built over the fingerprint_dialog_content
 * subtree. inflate passes the inflated root to bind, which resolves the ids in a fixed order and
 * throws on the first one missing. The nested binding is built partway through that sequence, so
 * its own checks run before mCancelButton and spacer are looked up.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class DialogFingerPringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  /**
   * Wraps the view found under fingerprint_dialog_content. Its getRoot() is that same view.
   */
  @NonNull
  public final FingerprintDialogContentBinding fingerprintDialogContent;

  @NonNull
  public final Button mCancelButton;

  @NonNull
  public final Space spacer;

  private DialogFingerPringBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPanel,
      @NonNull FingerprintDialogContentBinding fingerprintDialogContent,
      @NonNull Button mCancelButton, @NonNull Space spacer) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.fingerprintDialogContent = fingerprintDialogContent;
    this.mCancelButton = mCancelButton;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerPringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerPringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies the root's LayoutParams. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_finger_pring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerPringBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.fingerprint_dialog_content;
      // Taken as a plain View because only the nested binding needs its type; that binding's bind
      // casts it to RelativeLayout.
      View fingerprintDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogContent == null) {
        break missingId;
      }
      // If a view inside the included subtree is missing, the nested bind throws its own
      // NullPointerException naming that inner id. mCancelButton and spacer are then never
      // checked, and the error code below is not reached.
      FingerprintDialogContentBinding binding_fingerprintDialogContent = FingerprintDialogContentBinding.bind(fingerprintDialogContent);

      id = R.id.mCancelButton;
      Button mCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mCancelButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogFingerPringBinding((LinearLayout) rootView, buttonPanel,
          binding_fingerprintDialogContent, mCancelButton, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
