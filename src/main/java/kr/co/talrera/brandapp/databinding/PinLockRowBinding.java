/*
 * Binds the pin_lock_row layout, whose root is a LinearLayout holding one required image view;
 * inflate builds the tree and delegates to bind, which returns the binding or throws if the image
 * is absent.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class PinLockRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPinLock;

  private PinLockRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPinLock) {
    this.rootView = rootView;
    this.ivPinLock = ivPinLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinLockRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinLockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root, then added to parent by hand when
    // requested; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_lock_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinLockRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // This is the only required child, so any failure message from this method names
      // iv_pin_lock.
      id = R.id.iv_pin_lock;
      ImageView ivPinLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLock == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the image lookup
      // succeeds.
      return new PinLockRowBinding((LinearLayout) rootView, ivPinLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
