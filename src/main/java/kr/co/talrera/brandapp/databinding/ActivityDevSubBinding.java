/*
 * Holds typed references to the views of the activity_dev_sub layout, so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind called directly on a view that is already inflated. bind
 * looks up the nineteen child views by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first id that is not found stops the lookup with a
 * NullPointerException naming that id. All fields are final, so a binding's references never
 * change once it is built.
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.R;

/**
 * Instances can only be made through the static inflate and bind methods, because the constructor
 * is private; this ensures that each field was checked to be non-null before assignment.
 */
public final class ActivityDevSubBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * static type is LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final LinearLayout appVersionLayout;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final LinearLayout consumerKindLayout;

  @NonNull
  public final TextView consumerKindView;

  @NonNull
  public final LinearLayout deviceIdLayout;

  @NonNull
  public final TextView deviceIdView;

  @NonNull
  public final LinearLayout deviceModelLayout;

  @NonNull
  public final TextView deviceModelView;

  @NonNull
  public final LinearLayout deviceTokenLayout;

  @NonNull
  public final TextView deviceTokenView;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The field name is the camel-case form of the resource id ll_dev_sub_target_version, which is
   * the id bind looks up for it; the other fields share their ids' spelling exactly.
   */
  @NonNull
  public final LinearLayout llDevSubTargetVersion;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout osVersionLayout;

  @NonNull
  public final TextView osVersionView;

  @NonNull
  public final ImageButton subButton;

  @NonNull
  public final TextView targetSdkVersionView;

  private ActivityDevSubBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addButton,
      @NonNull LinearLayout appVersionLayout, @NonNull TextView appVersionView,
      @NonNull LinearLayout consumerKindLayout, @NonNull TextView consumerKindView,
      @NonNull LinearLayout deviceIdLayout, @NonNull TextView deviceIdView,
      @NonNull LinearLayout deviceModelLayout, @NonNull TextView deviceModelView,
      @NonNull LinearLayout deviceTokenLayout, @NonNull TextView deviceTokenView,
      @NonNull ImageView finishButton, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout llDevSubTargetVersion, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout osVersionLayout, @NonNull TextView osVersionView,
      @NonNull ImageButton subButton, @NonNull TextView targetSdkVersionView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appVersionLayout = appVersionLayout;
    this.appVersionView = appVersionView;
    this.consumerKindLayout = consumerKindLayout;
    this.consumerKindView = consumerKindView;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdView = deviceIdView;
    this.deviceModelLayout = deviceModelLayout;
    this.deviceModelView = deviceModelView;
    this.deviceTokenLayout = deviceTokenLayout;
    this.deviceTokenView = deviceTokenView;
    this.finishButton = finishButton;
    this.infoLayout = infoLayout;
    this.llDevSubTargetVersion = llDevSubTargetVersion;
    this.menuLayout = menuLayout;
    this.osVersionLayout = osVersionLayout;
    this.osVersionView = osVersionView;
    this.subButton = subButton;
    this.targetSdkVersionView = targetSdkVersionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so callers can hand it to setContentView or
    // add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDevSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because with
    // attachment it would return the parent rather than the new layout root. Passing parent still
    // lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_dev_sub, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, because parent is
    // dereferenced here; addView happens before bind, so the view joins the parent even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSubBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that
    // failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below with one
    // break, instead of nesting nineteen ifs; reaching the end of the block normally is impossible
    // because it ends in a return.
    missingId: {
      id = R.id.addButton;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // id, which is the signal each check below tests.
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.appVersionLayout;
      LinearLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.appVersionView;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.consumerKindLayout;
      LinearLayout consumerKindLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumerKindLayout == null) {
        break missingId;
      }

      id = R.id.consumerKindView;
      TextView consumerKindView = ViewBindings.findChildViewById(rootView, id);
      if (consumerKindView == null) {
        break missingId;
      }

      id = R.id.deviceIdLayout;
      LinearLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.deviceIdView;
      TextView deviceIdView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdView == null) {
        break missingId;
      }

      id = R.id.deviceModelLayout;
      LinearLayout deviceModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelLayout == null) {
        break missingId;
      }

      id = R.id.deviceModelView;
      TextView deviceModelView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelView == null) {
        break missingId;
      }

      id = R.id.deviceTokenLayout;
      LinearLayout deviceTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTokenLayout == null) {
        break missingId;
      }

      id = R.id.deviceTokenView;
      TextView deviceTokenView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTokenView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ImageView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_sub_target_version;
      LinearLayout llDevSubTargetVersion = ViewBindings.findChildViewById(rootView, id);
      if (llDevSubTargetVersion == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.osVersionLayout;
      LinearLayout osVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (osVersionLayout == null) {
        break missingId;
      }

      id = R.id.osVersionView;
      TextView osVersionView = ViewBindings.findChildViewById(rootView, id);
      if (osVersionView == null) {
        break missingId;
      }

      id = R.id.subButton;
      ImageButton subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.targetSdkVersionView;
      TextView targetSdkVersionView = ViewBindings.findChildViewById(rootView, id);
      if (targetSdkVersionView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of the wrong type with
      // missing children reports the missing id first.
      return new ActivityDevSubBinding((LinearLayout) rootView, addButton, appVersionLayout,
          appVersionView, consumerKindLayout, consumerKindView, deviceIdLayout, deviceIdView,
          deviceModelLayout, deviceModelView, deviceTokenLayout, deviceTokenView, finishButton,
          infoLayout, llDevSubTargetVersion, menuLayout, osVersionLayout, osVersionView, subButton,
          targetSdkVersionView);
    }
    // getResourceName turns the numeric id into its full name, such as a string ending in
    // id/finishButton when that view was the first one missing, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
