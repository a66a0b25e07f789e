/*
 * Gives typed, non-null references to the views of the schedule_list_item layout. The inflate
 * overloads inflate that layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up the ten child ids in a fixed order and constructs the holder only when every lookup
 * succeeds. The first absent id ends binding with a NullPointerException that names the resource,
 * so renaming or removing one of these ids in the layout fails here rather than at a later field
 * access. bind also casts the root to ConstraintLayout.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

public final class ScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because bind does not cast it, so a view of any type with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView imgDotIcon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout layerContainer;

  @NonNull
  public final LinearLayout layerRegDate;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInflowText;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRegDate;

  /**
   * Private, so bind is the only path to an instance, and each field is set from a lookup already
   * checked for null.
   */
  private ScheduleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull ImageView imgDotIcon, @NonNull ConstraintLayout itemContainer,
      @NonNull LinearLayout layerContainer, @NonNull LinearLayout layerRegDate,
      @NonNull TextView tvButtonText, @NonNull TextView tvDate, @NonNull TextView tvInflowText,
      @NonNull TextView tvMessage, @NonNull TextView tvRegDate) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgDotIcon = imgDotIcon;
    this.itemContainer = itemContainer;
    this.layerContainer = layerContainer;
    this.layerRegDate = layerRegDate;
    this.tvButtonText = tvButtonText;
    this.tvDate = tvDate;
    this.tvInflowText = tvInflowText;
    this.tvMessage = tvMessage;
    this.tvRegDate = tvRegDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and attaching is
    // done by the addView below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path. For example, a
    // missing tvDate breaks right after id is set to R.id.tvDate, so tvDate is the name that
    // appears in the message.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgDotIcon;
      ImageView imgDotIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDotIcon == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layerContainer;
      LinearLayout layerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.layerRegDate;
      LinearLayout layerRegDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layerRegDate == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInflowText;
      TextView tvInflowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInflowText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRegDate;
      TextView tvRegDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ScheduleListItemBinding((ConstraintLayout) rootView, emptyView, imgDotIcon,
          itemContainer, layerContainer, layerRegDate, tvButtonText, tvDate, tvInflowText,
          tvMessage, tvRegDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
