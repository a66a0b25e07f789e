/*
 * Picks the binding class for each of this module's layouts when the data-binding runtime asks for
 * one. A layout resource id is first turned into a local number from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the tag string expected for that
 * layout before its binding is constructed. getLayoutId runs the reverse path, from tag string to
 * layout id, and convertBrIdToString turns the ids in BR back into names. Layouts not listed here
 * give null or 0, and collectDependencies names two mappers from other modules.
 */
package kr.co.talrera.brandapp.feature.messenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityCompanyIntroduceDetailBindingImpl;
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityFullTextBindingImpl;
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivityScheduleListBindingImpl;
import kr.co.talrera.brandapp.feature.messenger.databinding.ActivitySearchBindingImpl;
import kr.co.talrera.brandapp.feature.messenger.databinding.LayoutKeywordBindingImpl;
import kr.co.talrera.brandapp.feature.messenger.databinding.LayoutRoomSearchBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMPANYINTRODUCEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYFULLTEXT = 2;

  private static final int LAYOUT_ACTIVITYSCHEDULELIST = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_LAYOUTKEYWORD = 5;

  private static final int LAYOUT_LAYOUTROOMSEARCH = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not in this table and
   * the local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.activity_company_introduce_detail, LAYOUT_ACTIVITYCOMPANYINTRODUCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.activity_full_text, LAYOUT_ACTIVITYFULLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.activity_schedule_list, LAYOUT_ACTIVITYSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.layout_keyword, LAYOUT_LAYOUTKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.talrera.brandapp.feature.messenger.R.layout.layout_room_search, LAYOUT_LAYOUTROOMSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.activity_search maps to 4 and reaches that case; any id not put
    // in the table gives 0 and skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so any known layout whose view has no tag fails with
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPANYINTRODUCEDETAIL: {
          // Only this exact tag string is accepted; any other tag throws IllegalArgumentException
          // instead of returning null.
          if("layout/activity_company_introduce_detail_0".equals(tag)) {
            return new ActivityCompanyIntroduceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_introduce_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLTEXT: {
          if("layout/activity_full_text_0".equals(tag)) {
            return new ActivityFullTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULELIST: {
          if("layout/activity_schedule_list_0".equals(tag)) {
            return new ActivityScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYWORD: {
          if("layout/layout_keyword_0".equals(tag)) {
            return new LayoutKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROOMSEARCH: {
          if("layout/layout_room_search_0".equals(tag)) {
            return new LayoutRoomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, since every known case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup; after it, only the first view's tag is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a known layout whose first view has a tag ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so a caller cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_search_0" gives R.layout.activity_search, while the same name with
    // a _1 suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so the result can be null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.libraries.components.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys repeat the constants in BR, so both must change together. As a nested class, its
   * table is filled when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "keywordModel");
      sKeys.put(2, "previewText");
      sKeys.put(3, "room");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Each key is the tag string that getDataBinder accepts, and each value is that layout's
   * resource id; the table is filled when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_company_introduce_detail_0", kr.co.talrera.brandapp.feature.messenger.R.layout.activity_company_introduce_detail);
      sKeys.put("layout/activity_full_text_0", kr.co.talrera.brandapp.feature.messenger.R.layout.activity_full_text);
      sKeys.put("layout/activity_schedule_list_0", kr.co.talrera.brandapp.feature.messenger.R.layout.activity_schedule_list);
      sKeys.put("layout/activity_search_0", kr.co.talrera.brandapp.feature.messenger.R.layout.activity_search);
      sKeys.put("layout/layout_keyword_0", kr.co.talrera.brandapp.feature.messenger.R.layout.layout_keyword);
      sKeys.put("layout/layout_room_search_0", kr.co.talrera.brandapp.feature.messenger.R.layout.layout_room_search);
    }
  }
}
