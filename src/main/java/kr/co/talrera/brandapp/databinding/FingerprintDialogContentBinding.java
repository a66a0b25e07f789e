/*
 * Holds typed references to the fingerprint_dialog_content layout, whose RelativeLayout root is
 * exposed twice: through getRoot() and as mFingerprintContent. bind looks up the description, icon
 * and status views in that order and throws a NullPointerException with the first missing id's
 * name. It then builds the binding. DialogFingerPringBinding.bind calls this bind on its included
 * subtree, so a missing id here also surfaces from that outer call.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class FingerprintDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintStatus;

  /**
   * Same object as rootView. It is never looked up by id, so it can never be the id reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout mFingerprintContent;

  private FingerprintDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fingerprintDescription, @NonNull ImageView fingerprintIcon,
      @NonNull TextView fingerprintStatus, @NonNull RelativeLayout mFingerprintContent) {
    this.rootView = rootView;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.mFingerprintContent = mFingerprintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with its XML layout parameters not applied, because no parent is
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fingerprint_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprintStatus;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast instead of a lookup.
      // findChildViewById searches only below the root and would not find it.
      RelativeLayout mFingerprintContent = (RelativeLayout) rootView;

      // Both the root argument and mFingerprintContent are the same RelativeLayout. A root of
      // another type has already thrown ClassCastException at the cast above.
      return new FingerprintDialogContentBinding((RelativeLayout) rootView, fingerprintDescription,
          fingerprintIcon, fingerprintStatus, mFingerprintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
