/*
 * Maps this module's four binding layouts to their binding classes for Android data binding: a
 * layout id is first turned into a small local number, the root view's tag is checked against the
 * expected string, and the matching binding is constructed. Unknown layouts give null so other
 * mappers, listed by collectDependencies, can handle them; getLayoutId and convertBrIdToString
 * answer the reverse lookups from tag to layout and from variable id to name.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyAudioPreviewBinding;
import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyAudioroomBinding;
import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyCounselorReceiveCallBinding;
import kr.co.talrera.brandapp.feature.fostiny.databinding.PopupFostinyAudioroomSoundModeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYFOSTINYAUDIOPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYFOSTINYAUDIOROOM = 2;

  private static final int LAYOUT_ACTIVITYFOSTINYCOUNSELORRECEIVECALL = 3;

  private static final int LAYOUT_POPUPFOSTINYAUDIOROOMSOUNDMODE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fostiny_audio_preview, LAYOUT_ACTIVITYFOSTINYAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fostiny_audioroom, LAYOUT_ACTIVITYFOSTINYAUDIOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fostiny_counselor_receive_call, LAYOUT_ACTIVITYFOSTINYCOUNSELORRECEIVECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_fostiny_audioroom_sound_mode, LAYOUT_POPUPFOSTINYAUDIOROOMSOUNDMODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get yields 0, the test below fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each known layout root must carry its tag; without one no binding can be chosen, so this
      // throws before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFOSTINYAUDIOPREVIEW: {
          // The tag must match this string exactly, including the _0 suffix; any other tag raises
          // an IllegalArgumentException naming the tag received.
          if ("layout/activity_fostiny_audio_preview_0".equals(tag)) {
            return new ActivityFostinyAudioPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fostiny_audio_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOSTINYAUDIOROOM: {
          if ("layout/activity_fostiny_audioroom_0".equals(tag)) {
            return new ActivityFostinyAudioroomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fostiny_audioroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOSTINYCOUNSELORRECEIVECALL: {
          if ("layout/activity_fostiny_counselor_receive_call_0".equals(tag)) {
            return new ActivityFostinyCounselorReceiveCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fostiny_counselor_receive_call is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFOSTINYAUDIOROOMSOUNDMODE: {
          if ("layout/popup_fostiny_audioroom_sound_mode_0".equals(tag)) {
            return new PopupFostinyAudioroomSoundModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_fostiny_audioroom_sound_mode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once; only views[0] is checked for a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this variant returns null once the tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unregistered tag, the same no-match value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id, such as 4, yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the data-binding base adapters and the components library so layouts
    // from those modules resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.libraries.components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes keep these tables out of the outer class's static setup, so each map is filled
   * only when its lookup method first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_fostiny_audio_preview_0", R.layout.activity_fostiny_audio_preview);
      sKeys.put("layout/activity_fostiny_audioroom_0", R.layout.activity_fostiny_audioroom);
      sKeys.put("layout/activity_fostiny_counselor_receive_call_0", R.layout.activity_fostiny_counselor_receive_call);
      sKeys.put("layout/popup_fostiny_audioroom_sound_mode_0", R.layout.popup_fostiny_audioroom_sound_mode);
    }
  }
}
