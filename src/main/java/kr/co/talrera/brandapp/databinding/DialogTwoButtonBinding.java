/*
 * Holds typed references to the dialog_two_button layout: a LinearLayout root with two buttons and
 * two text views. inflate builds the view tree and passes its root to bind. bind requires all four
 * ids and throws with the name of the first one missing in lookup order. The private constructor
 * only stores the references that were found, so getRoot and the four fields all come from the
 * same tree.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleTextView;

  private DialogTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull TextView msgTextView, @NonNull Button secondButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.msgTextView = msgTextView;
    this.secondButton = secondButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on every call; parent, when given, is used only for the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookup order is firstButton, msgTextView, secondButton, titleTextView, so a layout missing
      // both buttons reports firstButton.
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.msgTextView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // all four lookups succeeded.
      return new DialogTwoButtonBinding((LinearLayout) rootView, firstButton, msgTextView,
          secondButton, titleTextView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName converts it
    // to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
