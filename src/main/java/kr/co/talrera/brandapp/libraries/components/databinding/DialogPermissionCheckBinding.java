/*
 * Binds the views of the dialog_permission_check layout to typed fields so callers never look them
 * up by ID themselves. Either inflate method inflates the layout, optionally adds it to a parent
 * and hands the root to bind. bind looks up each required child in turn and stops at the first one
 * that is absent. If every lookup succeeds, the private constructor stores the references in final
 * fields, and getRoot returns the root. An instance holds only these references and no other
 * state.
 */
package kr.co.talrera.brandapp.libraries.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talrera.brandapp.libraries.components.R;

/**
 * Holds 35 public view references: one LinearLayout and 34 TextViews, plus the private root. The
 * constructor is private, so bind is the only way to get an instance, and an instance that exists
 * has every field set to a non-null view.
 */
public final class DialogPermissionCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as LinearLayout. Because findChildViewById is generic, assigning its
   * result to this type inserts a cast, so a different view class under this ID in the layout
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout mPermissionDialogOkView;

  @NonNull
  public final TextView mPermissionTextView1;

  @NonNull
  public final TextView mPermissionTextView2;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCalendarDetailDummy;

  @NonNull
  public final TextView tvCalendarDummy;

  @NonNull
  public final TextView tvCalendarInfo;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraDetailDummy;

  @NonNull
  public final TextView tvCameraDummy;

  @NonNull
  public final TextView tvCameraInfo;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvChoiceDummy;

  @NonNull
  public final TextView tvDummy;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDummy;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvNearDevice;

  @NonNull
  public final TextView tvNearDeviceDescDummy;

  @NonNull
  public final TextView tvNearDeviceDummy;

  @NonNull
  public final TextView tvNearDeviceInfo;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvPhoneState2;

  @NonNull
  public final TextView tvPhoneStateDummy;

  @NonNull
  public final TextView tvPhoneStateDummy2;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvPushDummy;

  @NonNull
  public final TextView tvPushInfo;

  @NonNull
  public final TextView tvPustDescDummy;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvSpeechDetailDummy;

  @NonNull
  public final TextView tvSpeechDummy;

  @NonNull
  public final TextView tvSpeechInfo;

  @NonNull
  public final TextView tvStorageSpace;

  @NonNull
  public final TextView tvStorageSpaceInfo;

  /**
   * Stores its arguments without checks, relying on bind to have rejected nulls. All parameters
   * after the second are TextViews, so swapping two of them here or in the call from bind would
   * still compile but wire the wrong view to a field.
   */
  private DialogPermissionCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mPermissionDialogOkView, @NonNull TextView mPermissionTextView1,
      @NonNull TextView mPermissionTextView2, @NonNull TextView tvCalendar,
      @NonNull TextView tvCalendarDetailDummy, @NonNull TextView tvCalendarDummy,
      @NonNull TextView tvCalendarInfo, @NonNull TextView tvCamera,
      @NonNull TextView tvCameraDetailDummy, @NonNull TextView tvCameraDummy,
      @NonNull TextView tvCameraInfo, @NonNull TextView tvChoice, @NonNull TextView tvChoiceDummy,
      @NonNull TextView tvDummy, @NonNull TextView tvLocation, @NonNull TextView tvLocationDummy,
      @NonNull TextView tvLocationInfo, @NonNull TextView tvNearDevice,
      @NonNull TextView tvNearDeviceDescDummy, @NonNull TextView tvNearDeviceDummy,
      @NonNull TextView tvNearDeviceInfo, @NonNull TextView tvPhoneState,
      @NonNull TextView tvPhoneState2, @NonNull TextView tvPhoneStateDummy,
      @NonNull TextView tvPhoneStateDummy2, @NonNull TextView tvPush, @NonNull TextView tvPushDummy,
      @NonNull TextView tvPushInfo, @NonNull TextView tvPustDescDummy, @NonNull TextView tvSpeech,
      @NonNull TextView tvSpeechDetailDummy, @NonNull TextView tvSpeechDummy,
      @NonNull TextView tvSpeechInfo, @NonNull TextView tvStorageSpace,
      @NonNull TextView tvStorageSpaceInfo) {
    this.rootView = rootView;
    this.mPermissionDialogOkView = mPermissionDialogOkView;
    this.mPermissionTextView1 = mPermissionTextView1;
    this.mPermissionTextView2 = mPermissionTextView2;
    this.tvCalendar = tvCalendar;
    this.tvCalendarDetailDummy = tvCalendarDetailDummy;
    this.tvCalendarDummy = tvCalendarDummy;
    this.tvCalendarInfo = tvCalendarInfo;
    this.tvCamera = tvCamera;
    this.tvCameraDetailDummy = tvCameraDetailDummy;
    this.tvCameraDummy = tvCameraDummy;
    this.tvCameraInfo = tvCameraInfo;
    this.tvChoice = tvChoice;
    this.tvChoiceDummy = tvChoiceDummy;
    this.tvDummy = tvDummy;
    this.tvLocation = tvLocation;
    this.tvLocationDummy = tvLocationDummy;
    this.tvLocationInfo = tvLocationInfo;
    this.tvNearDevice = tvNearDevice;
    this.tvNearDeviceDescDummy = tvNearDeviceDescDummy;
    this.tvNearDeviceDummy = tvNearDeviceDummy;
    this.tvNearDeviceInfo = tvNearDeviceInfo;
    this.tvPhoneState = tvPhoneState;
    this.tvPhoneState2 = tvPhoneState2;
    this.tvPhoneStateDummy = tvPhoneStateDummy;
    this.tvPhoneStateDummy2 = tvPhoneStateDummy2;
    this.tvPush = tvPush;
    this.tvPushDummy = tvPushDummy;
    this.tvPushInfo = tvPushInfo;
    this.tvPustDescDummy = tvPustDescDummy;
    this.tvSpeech = tvSpeech;
    this.tvSpeechDetailDummy = tvSpeechDetailDummy;
    this.tvSpeechDummy = tvSpeechDummy;
    this.tvSpeechInfo = tvSpeechInfo;
    this.tvStorageSpace = tvStorageSpace;
    this.tvStorageSpaceInfo = tvStorageSpaceInfo;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, which is the inflated layout root,
   * not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and the caller must
   * add it to a window or view tree.
   */
  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Accepts a null parent only when attachToParent is false, because the attach branch calls
   * addView on parent directly.
   */
  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the layout root when it attaches, and bind
    // needs the layout root. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_permission_check, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout. With
    // attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID. When attachToParent was true, the
    // root has already been added to the parent at that point.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and to contain every listed ID among its descendants.
   * The search goes through ViewBindings.findChildViewById, which checks rootView's children
   * rather than rootView itself.
   */
  @NonNull
  public static DialogPermissionCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it with id still holding
    // that lookup's ID. The return at the end of the block runs only when all 35 lookups succeed,
    // so control reaches the code after the block only on failure.
    missingId: {
      // Lookups run in ID name order, and only the first missing ID is reported. If several are
      // absent, fixing one may reveal the next on the following run.
      id = R.id.mPermissionDialogOkView;
      LinearLayout mPermissionDialogOkView = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionDialogOkView == null) {
        break missingId;
      }

      id = R.id.mPermissionTextView1;
      TextView mPermissionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionTextView1 == null) {
        break missingId;
      }

      id = R.id.mPermissionTextView2;
      TextView mPermissionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_dummy;
      TextView tvCalendarDetailDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailDummy == null) {
        break missingId;
      }

      id = R.id.tv_calendar_dummy;
      TextView tvCalendarDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDummy == null) {
        break missingId;
      }

      id = R.id.tv_calendar_info;
      TextView tvCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarInfo == null) {
        break missingId;
      }

      // Example: if the layout has no tv_camera, the break leaves id equal to R.id.tv_camera. The
      // thrown message then names it in the package:type/entry form that getResourceName returns,
      // ending in id/tv_camera.
      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_detail_dummy;
      TextView tvCameraDetailDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDetailDummy == null) {
        break missingId;
      }

      id = R.id.tv_camera_dummy;
      TextView tvCameraDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDummy == null) {
        break missingId;
      }

      id = R.id.tv_camera_info;
      TextView tvCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfo == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_choice_dummy;
      TextView tvChoiceDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDummy == null) {
        break missingId;
      }

      id = R.id.tv_dummy;
      TextView tvDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_dummy;
      TextView tvLocationDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDummy == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_near_device;
      TextView tvNearDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDevice == null) {
        break missingId;
      }

      id = R.id.tv_near_device_desc_dummy;
      TextView tvNearDeviceDescDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeviceDescDummy == null) {
        break missingId;
      }

      id = R.id.tv_near_device_dummy;
      TextView tvNearDeviceDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeviceDummy == null) {
        break missingId;
      }

      id = R.id.tv_near_device_info;
      TextView tvNearDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      TextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      // Field names follow the IDs with underscores turned into camel case, so tv_phone_state_2
      // becomes tvPhoneState2. Renaming an ID in the layout changes the field name that callers
      // use.
      id = R.id.tv_phone_state_2;
      TextView tvPhoneState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState2 == null) {
        break missingId;
      }

      id = R.id.tv_phone_state_dummy;
      TextView tvPhoneStateDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStateDummy == null) {
        break missingId;
      }

      id = R.id.tv_phone_state_dummy_2;
      TextView tvPhoneStateDummy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStateDummy2 == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_push_dummy;
      TextView tvPushDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDummy == null) {
        break missingId;
      }

      id = R.id.tv_push_info;
      TextView tvPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPushInfo == null) {
        break missingId;
      }

      // The field keeps the ID's spelling exactly, so code that uses tvPustDescDummy depends on
      // the layout ID tv_pust_desc_dummy keeping that name.
      id = R.id.tv_pust_desc_dummy;
      TextView tvPustDescDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvPustDescDummy == null) {
        break missingId;
      }

      id = R.id.tv_speech;
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_speech_detail_dummy;
      TextView tvSpeechDetailDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechDetailDummy == null) {
        break missingId;
      }

      id = R.id.tv_speech_dummy;
      TextView tvSpeechDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechDummy == null) {
        break missingId;
      }

      id = R.id.tv_speech_info;
      TextView tvSpeechInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechInfo == null) {
        break missingId;
      }

      id = R.id.tv_storage_space;
      TextView tvStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpace == null) {
        break missingId;
      }

      id = R.id.tv_storage_space_info;
      TextView tvStorageSpaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpaceInfo == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes only after every child lookup has succeeded. A
      // root of another type therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new DialogPermissionCheckBinding((LinearLayout) rootView, mPermissionDialogOkView,
          mPermissionTextView1, mPermissionTextView2, tvCalendar, tvCalendarDetailDummy,
          tvCalendarDummy, tvCalendarInfo, tvCamera, tvCameraDetailDummy, tvCameraDummy,
          tvCameraInfo, tvChoice, tvChoiceDummy, tvDummy, tvLocation, tvLocationDummy,
          tvLocationInfo, tvNearDevice, tvNearDeviceDescDummy, tvNearDeviceDummy, tvNearDeviceInfo,
          tvPhoneState, tvPhoneState2, tvPhoneStateDummy, tvPhoneStateDummy2, tvPush, tvPushDummy,
          tvPushInfo, tvPustDescDummy, tvSpeech, tvSpeechDetailDummy, tvSpeechDummy, tvSpeechInfo,
          tvStorageSpace, tvStorageSpaceInfo);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
