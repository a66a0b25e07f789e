/*
 * Maps the component library's nine dialog layouts to their generated binding classes.
 * getDataBinder turns a resource layout id into a private code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected tag string and constructs the matching binding.
 * getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names variable ids, and collectDependencies returns the data-binding
 * library's base adapter mapper alongside this one.
 */
package kr.co.talrera.brandapp.libraries.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talrera.brandapp.libraries.components.databinding.BaseDialogAlertBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogAlertBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogAlertV2BindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogBlockBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogCafeNetworkErrorBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogCustomProgressBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogMentoringAlertBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogMentoringNetworkErrorBindingImpl;
import kr.co.talrera.brandapp.libraries.components.databinding.DialogMessengerNetworkErrorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 9, and 0 is left unused because SparseIntArray.get returns 0 for
   * a missing key; getDataBinder relies on that to recognise an unknown layout.
   */
  private static final int LAYOUT_BASEDIALOGALERT = 1;

  private static final int LAYOUT_DIALOGALERT = 2;

  private static final int LAYOUT_DIALOGALERTV2 = 3;

  private static final int LAYOUT_DIALOGBLOCK = 4;

  private static final int LAYOUT_DIALOGCAFENETWORKERROR = 5;

  private static final int LAYOUT_DIALOGCUSTOMPROGRESS = 6;

  private static final int LAYOUT_DIALOGMENTORINGALERT = 7;

  private static final int LAYOUT_DIALOGMENTORINGNETWORKERROR = 8;

  private static final int LAYOUT_DIALOGMESSENGERNETWORKERROR = 9;

  /**
   * Maps resource layout ids to the local codes above; capacity 9 matches the nine puts in the
   * static block, and any layout not put here gets no binding from this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_alert, LAYOUT_BASEDIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_v2, LAYOUT_DIALOGALERTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cafe_network_error, LAYOUT_DIALOGCAFENETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_progress, LAYOUT_DIALOGCUSTOMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mentoring_alert, LAYOUT_DIALOGMENTORINGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mentoring_network_error, LAYOUT_DIALOGMENTORINGNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_messenger_network_error, LAYOUT_DIALOGMESSENGERNETWORKERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_block looks up to 4 and reaches the dialog_block case, while an id
    // missing from the table looks up to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag can't be matched to any layout variant, so this throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string for its layout, the same strings
      // InnerLayoutIdLookup holds. A known layout id whose view carries any other tag throws
      // instead of returning null, so the mismatch is not silently ignored.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDIALOGALERT: {
          // For example, code 1 with the tag "layout/base_dialog_alert_0" builds
          // BaseDialogAlertBindingImpl, and any other tag on that view throws on the next line.
          if ("layout/base_dialog_alert_0".equals(tag)) {
            return new BaseDialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTV2: {
          if ("layout/dialog_alert_v2_0".equals(tag)) {
            return new DialogAlertV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCK: {
          if ("layout/dialog_block_0".equals(tag)) {
            return new DialogBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAFENETWORKERROR: {
          if ("layout/dialog_cafe_network_error_0".equals(tag)) {
            return new DialogCafeNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cafe_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMPROGRESS: {
          if ("layout/dialog_custom_progress_0".equals(tag)) {
            return new DialogCustomProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENTORINGALERT: {
          if ("layout/dialog_mentoring_alert_0".equals(tag)) {
            return new DialogMentoringAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mentoring_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENTORINGNETWORKERROR: {
          if ("layout/dialog_mentoring_network_error_0".equals(tag)) {
            return new DialogMentoringNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mentoring_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSENGERNETWORKERROR: {
          if ("layout/dialog_messenger_network_error_0".equals(tag)) {
            return new DialogMessengerNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_messenger_network_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; null tells the caller this mapper has
    // no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be read, so it returns null before
    // the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // There is no switch here, so even a known layout whose first view is tagged gets null; a
    // match only triggers the tag check, which throws when views[0] has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers read 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_alert_v2_0" gives R.layout.dialog_alert_v2, the reverse of the tag
    // comparison in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers returned here are used together with this one; the list holds only the base adapter
    // mapper from the data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup tables sit in nested classes, so Java builds each one only when its class is first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout ids; the keys are the exact tags getDataBinder compares against,
   * and capacity 9 matches the nine entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/base_dialog_alert_0", R.layout.base_dialog_alert);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_alert_v2_0", R.layout.dialog_alert_v2);
      sKeys.put("layout/dialog_block_0", R.layout.dialog_block);
      sKeys.put("layout/dialog_cafe_network_error_0", R.layout.dialog_cafe_network_error);
      sKeys.put("layout/dialog_custom_progress_0", R.layout.dialog_custom_progress);
      sKeys.put("layout/dialog_mentoring_alert_0", R.layout.dialog_mentoring_alert);
      sKeys.put("layout/dialog_mentoring_network_error_0", R.layout.dialog_mentoring_network_error);
      sKeys.put("layout/dialog_messenger_network_error_0", R.layout.dialog_messenger_network_error);
    }
  }
}
