/*
 * Binds the push-consent dialog layout: a FrameLayout root with two TextViews, a LinearLayout and
 * a pair of ImageButtons. bind looks up the five children by ID in the order agreeTextView,
 * buttonLayout, noButton, textView, yesButton. It throws a NullPointerException naming the first
 * one that is absent. Both inflate overloads route through bind, so each inflation is checked.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ActivityPushAgreeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageButton noButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageButton yesButton;

  private ActivityPushAgreeGuideDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreeTextView, @NonNull LinearLayout buttonLayout,
      @NonNull ImageButton noButton, @NonNull TextView textView, @NonNull ImageButton yesButton) {
    this.rootView = rootView;
    this.agreeTextView = agreeTextView;
    this.buttonLayout = buttonLayout;
    this.noButton = noButton;
    this.textView = textView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushAgreeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushAgreeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView afterwards means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_agree_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushAgreeGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.noButton;
      // The found view is cast to the local's type, so a view with this ID that is not an
      // ImageButton throws ClassCastException here rather than the missing-view error.
      ImageButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ImageButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException.
      return new ActivityPushAgreeGuideDialogBinding((FrameLayout) rootView, agreeTextView,
          buttonLayout, noButton, textView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, with the resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
