/*
 * Resolves layout resource ids and view tags to binding classes for four activity layouts.
 * getDataBinder maps a layout id through layoutIds to a local constant. It then requires the root
 * view's tag to equal "layout/<name>_0" before constructing that layout's binding. Unknown layouts
 * yield null, so the mappers returned by collectDependencies can be tried for them. getLayoutId
 * and convertBrIdToString are the reverse lookups, from tag to layout id and from property id to
 * name.
 */
package kr.co.talrera.brandapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talrera.brandapp.databinding.ActivityDeclareBindingImpl;
import kr.co.talrera.brandapp.databinding.ActivityLoginBindingImpl;
import kr.co.talrera.brandapp.databinding.ActivityMentoringIntroBindingImpl;
import kr.co.talrera.brandapp.databinding.ActivitySplashBindingImpl;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYDECLARE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMENTORINGINTRO = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  /**
   * Keyed by R.layout id, valued by the local constants above. It is filled once when the class
   * loads and only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(kr.co.talrera.brandapp.R.layout.activity_declare, LAYOUT_ACTIVITYDECLARE);
    layoutIds.put(kr.co.talrera.brandapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(kr.co.talrera.brandapp.R.layout.activity_mentoring_intro, LAYOUT_ACTIVITYMENTORINGINTRO);
    layoutIds.put(kr.co.talrera.brandapp.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.feature.fostiny.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.feature.mentoring.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.feature.messenger.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.feature.notice.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.libraries.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A foreign layout id gives 0, skips the switch and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error rather than a null result, so the caller cannot
      // fall back to another mapper in that case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDECLARE: {
          // The tag must match exactly. For example, a tag of "layout/activity_declare_1" passes
          // the lookup for activity_declare but then throws here.
          if ("layout/activity_declare_0".equals(tag)) {
            return new ActivityDeclareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_declare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENTORINGINTRO: {
          if ("layout/activity_mentoring_intro_0".equals(tag)) {
            return new ActivityMentoringIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mentoring_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. When a tag is present, the method still returns
      // null, because none of the four layouts is built from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so unknown ids yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private abstract static class InnerBrLookup {
    /**
     * Keys 0 to 4 and their names mirror the constants in BR. An id added there needs a matching
     * entry here for convertBrIdToString to name it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "keywordModel");
      sKeys.put(2, "previewText");
      sKeys.put(3, "room");
      sKeys.put(4, "viewModel");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIds, keyed by the tag string and valued by the R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_declare_0", kr.co.talrera.brandapp.R.layout.activity_declare);
      sKeys.put("layout/activity_login_0", kr.co.talrera.brandapp.R.layout.activity_login);
      sKeys.put("layout/activity_mentoring_intro_0", kr.co.talrera.brandapp.R.layout.activity_mentoring_intro);
      sKeys.put("layout/activity_splash_0", kr.co.talrera.brandapp.R.layout.activity_splash);
    }
  }
}
