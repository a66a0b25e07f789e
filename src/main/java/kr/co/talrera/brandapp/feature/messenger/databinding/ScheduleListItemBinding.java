/*
 * Holds direct references to the views of one schedule list row, looked up once from the inflated
 * layout. Callers either inflate the row through inflate, which then calls bind, or pass an
 * already inflated root to bind. bind resolves each required child by ID and throws on the first
 * one that is missing. The root must be a ConstraintLayout.
 */
package kr.co.talrera.brandapp.feature.messenger.databinding;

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

import kr.co.talrera.brandapp.feature.messenger.R;

public final class ScheduleListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so instances come only from bind, after every required view has been found.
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

  /**
   * Inflates without a parent, so the row root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards; passing true with a null
   * parent throws a NullPointerException from addView.
   */
  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets the inflater build layout params for the root, even though it
    // is not attached here.
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id before searching. A missing view breaks out of the labeled
   * block with id naming exactly that view, and the checks run in a fixed order starting with
   * emptyView.
   */
  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgDotIcon;
      ImageView imgDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDotIcon == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layerContainer;
      LinearLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.layerRegDate;
      LinearLayout layerRegDate = ViewBindings.findChildViewById(rootView, id);
      if (layerRegDate == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInflowText;
      TextView tvInflowText = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRegDate;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      // This is reached only when all ten child lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ScheduleListItemBinding((ConstraintLayout) rootView, emptyView, imgDotIcon,
          itemContainer, layerContainer, layerRegDate, tvButtonText, tvDate, tvInflowText, tvMessage,
          tvRegDate);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, a
    // missing tvDate is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
