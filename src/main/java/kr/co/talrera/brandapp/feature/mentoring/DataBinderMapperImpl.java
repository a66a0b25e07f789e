/*
 * Lets the data binding runtime turn a layout resource id and its inflated root into a binding,
 * and turn a root tag back into a resource id. getDataBinder maps the resource id to a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag against that layout's single
 * accepted tag before building the binding. getLayoutId does the reverse through
 * InnerLayoutIdLookup, and collectDependencies adds the base adapters mapper. The two tables must
 * list the same six layouts, or a layout would be found one way and not the other.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioPreviewBindingImpl;
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBindingImpl;
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogMemoBinding;
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogPreNoticeBinding;
import kr.co.talrera.brandapp.feature.mentoring.databinding.DialogPreQnaBindingImpl;
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBindingImpl;

/**
 * Maps this module's layout resource ids to binding classes, in the style of the fostiny mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder reads as a layout that is not registered here.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPREVIEW = 1;

  private static final int LAYOUT_DIALOGMEMO = 2;

  private static final int LAYOUT_DIALOGPRENOTICE = 3;

  private static final int LAYOUT_ACTIVITYAUDIOROOM = 4;

  private static final int LAYOUT_POPUPAUDIOROOMSOUNDMODE = 5;

  private static final int LAYOUT_DIALOGPREQNA = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_preview, LAYOUT_ACTIVITYAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_memo, LAYOUT_DIALOGMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pre_notice, LAYOUT_DIALOGPRENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audioroom, LAYOUT_ACTIVITYAUDIOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_audioroom_sound_mode, LAYOUT_POPUPAUDIOROOMSOUNDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pre_qna, LAYOUT_DIALOGPREQNA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.dialog_memo gives 2, its root tag must equal layout/dialog_memo_0, and
    // a DialogMemoBinding is returned. Any unregistered id gives 0 and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOPREVIEW: {
          if ("layout/activity_audio_preview_0".equals(tag)) {
            return new ActivityAudioPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMO: {
          if ("layout/dialog_memo_0".equals(tag)) {
            // dialog_memo and dialog_pre_notice are built from their binding class directly, and
            // the other four from an Impl class.
            return new DialogMemoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRENOTICE: {
          if ("layout/dialog_pre_notice_0".equals(tag)) {
            return new DialogPreNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOROOM: {
          if ("layout/activity_audioroom_0".equals(tag)) {
            return new ActivityAudioroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audioroom is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAUDIOROOMSOUNDMODE: {
          if ("layout/popup_audioroom_sound_mode_0".equals(tag)) {
            return new PopupAudioroomSoundModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_audioroom_sound_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREQNA: {
          if ("layout/dialog_pre_qna_0".equals(tag)) {
            return new DialogPreQnaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_qna is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root views are never matched here, and every layout id returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also give 0, so a caller cannot tell them apart from a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no name here and returns null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency so that its bindings can be looked up
    // alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so sKeys is built only on the first getLayoutId call that reaches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_audio_preview_0", R.layout.activity_audio_preview);
      sKeys.put("layout/dialog_memo_0", R.layout.dialog_memo);
      sKeys.put("layout/dialog_pre_notice_0", R.layout.dialog_pre_notice);
      sKeys.put("layout/activity_audioroom_0", R.layout.activity_audioroom);
      sKeys.put("layout/popup_audioroom_sound_mode_0", R.layout.popup_audioroom_sound_mode);
      sKeys.put("layout/dialog_pre_qna_0", R.layout.dialog_pre_qna);
    }
  }
}
