/*
 * Resolves data-binding lookups for this module, which has no layouts of its own. Its tag and
 * layout tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0.
 * Other layouts are left to the two mappers that collectDependencies lists.
 */
package kr.co.talrera.brandapp.feature.notice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every layoutId, and neither getDataBinder overload can reach its
   * throw.
   */
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.talrera.brandapp.libraries.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name here, so any other id, such as 3, yields null.
    return ViewTypeNames.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Throws only when the layout needs a tag and the view has none. With the empty table the test
    // fails, and the result is null.
    if (!(tagRequirements.get(layoutId) > 0 && view.getTag() == null)) {
      return null;
    } else {
      throw new RuntimeException("view must have a tag");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      // The map is empty, so a non-null tag also ends at 0.
      Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array short-circuits the test before views[0] is read. Otherwise this is the
    // same tag check as the single-view overload.
    if (!(views == null || views.length == 0 || tagRequirements.get(layoutId) <= 0) && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private abstract static class ViewTypeNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  private abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
