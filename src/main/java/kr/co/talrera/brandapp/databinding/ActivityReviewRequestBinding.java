/*
 * Ties the views of the activity_review_request layout to typed fields. inflate builds the tree
 * from that layout and passes its root to bind, which looks up ten child views by id and calls the
 * private constructor only after all are found, so every public field is non-null for the
 * binding's lifetime. getRoot returns the tree to display.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

/**
 * A view binding class for the layout {@code activity_review_request.xml}.
 */
public final class ActivityReviewRequestBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to RelativeLayout, so a layout with a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnN1 to btnN3 and btnY1 to btnY3 come from the views with matching ids; bind assigns each
   * lookup to the declared type, so those layout views must be LinearLayouts.
   */
  @NonNull
  public final LinearLayout btnN1;

  @NonNull
  public final LinearLayout btnN2;

  @NonNull
  public final LinearLayout btnN3;

  @NonNull
  public final LinearLayout btnY1;

  @NonNull
  public final LinearLayout btnY2;

  @NonNull
  public final LinearLayout btnY3;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  private ActivityReviewRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnN1, @NonNull LinearLayout btnN2, @NonNull LinearLayout btnN3,
      @NonNull LinearLayout btnY1, @NonNull LinearLayout btnY2, @NonNull LinearLayout btnY3,
      @NonNull ImageView closeBtn, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3) {
    this.rootView = rootView;
    this.btnN1 = btnN1;
    this.btnN2 = btnN2;
    this.btnN3 = btnN3;
    this.btnY1 = btnY1;
    this.btnY2 = btnY2;
    this.btnY3 = btnY3;
    this.closeBtn = closeBtn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent, while
    // parent still shapes its layout params. With attachToParent true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_review_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first view not found: if btnN1
    // exists but btnN2 does not, id stays R.id.btnN2 and the later lookups are skipped.
    missingId: {
      id = R.id.btnN1;
      LinearLayout btnN1 = ViewBindings.findChildViewById(rootView, id);
      if (btnN1 == null) {
        break missingId;
      }

      id = R.id.btnN2;
      LinearLayout btnN2 = ViewBindings.findChildViewById(rootView, id);
      if (btnN2 == null) {
        break missingId;
      }

      id = R.id.btnN3;
      LinearLayout btnN3 = ViewBindings.findChildViewById(rootView, id);
      if (btnN3 == null) {
        break missingId;
      }

      id = R.id.btnY1;
      LinearLayout btnY1 = ViewBindings.findChildViewById(rootView, id);
      if (btnY1 == null) {
        break missingId;
      }

      id = R.id.btnY2;
      LinearLayout btnY2 = ViewBindings.findChildViewById(rootView, id);
      if (btnY2 == null) {
        break missingId;
      }

      id = R.id.btnY3;
      LinearLayout btnY3 = ViewBindings.findChildViewById(rootView, id);
      if (btnY3 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      return new ActivityReviewRequestBinding((RelativeLayout) rootView, btnN1, btnN2, btnN3, btnY1,
          btnY2, btnY3, closeBtn, layout1, layout2, layout3);
    }
    // The full resource name of that id makes the exception message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
