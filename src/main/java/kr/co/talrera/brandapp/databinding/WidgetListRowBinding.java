/*
 * Gives typed, non-null references to the five child views of the widget_list_row layout, using
 * the R class from kr.co.talrera.brandapp.ui.widget. Inflation goes through bind, which looks up
 * each child id in order, casts it, and constructs the holder only when all five are present. The
 * first missing id ends binding with a NullPointerException naming that resource. The root must be
 * a RelativeLayout.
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

import kr.co.talrera.brandapp.ui.widget.R;

public final class WidgetListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetListContent;

  @NonNull
  public final RelativeLayout widgetListFooter;

  @NonNull
  public final TextView widgetListHeading;

  @NonNull
  public final ImageView widgetListImageView;

  @NonNull
  public final RelativeLayout widgetListItem;

  private WidgetListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetListContent, @NonNull RelativeLayout widgetListFooter,
      @NonNull TextView widgetListHeading, @NonNull ImageView widgetListImageView,
      @NonNull RelativeLayout widgetListItem) {
    this.rootView = rootView;
    this.widgetListContent = widgetListContent;
    this.widgetListFooter = widgetListFooter;
    this.widgetListHeading = widgetListHeading;
    this.widgetListImageView = widgetListImageView;
    this.widgetListItem = widgetListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; with no parent the inflater applies none of the layout_ attributes
    // on the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the row itself for bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id naming that view. For example, a row layout lacking
    // widget_list_heading fails after the content and footer views were found, and the message
    // names widget_list_heading.
    missingId: {
      id = R.id.widget_list_content;
      TextView widgetListContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetListContent == null) {
        break missingId;
      }

      id = R.id.widget_list_footer;
      RelativeLayout widgetListFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetListFooter == null) {
        break missingId;
      }

      id = R.id.widget_list_heading;
      TextView widgetListHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetListHeading == null) {
        break missingId;
      }

      id = R.id.widget_list_imageView;
      // An element with this id that is not an ImageView throws ClassCastException rather than the
      // missing-view error.
      ImageView widgetListImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetListImageView == null) {
        break missingId;
      }

      id = R.id.widget_list_item;
      RelativeLayout widgetListItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetListItem == null) {
        break missingId;
      }

      // Only reached once all five lookups returned views; the root cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      return new WidgetListRowBinding((RelativeLayout) rootView, widgetListContent, widgetListFooter,
          widgetListHeading, widgetListImageView, widgetListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
