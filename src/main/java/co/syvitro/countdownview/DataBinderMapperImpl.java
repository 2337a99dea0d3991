/*
 * Turns a layout resource id plus its inflated root view or views into the matching binding class
 * for the two countdown layouts, after checking the root's tag against the expected
 * layout/<name>_0 string. INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to the local codes 1 and 2
 * used by the switches, InnerLayoutIdLookup maps tags back to resource ids, and InnerBrLookup
 * names binding variable ids. collectDependencies returns the base adapters mapper as the one
 * dependency.
 */
package co.syvitro.countdownview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.countdownview.databinding.VCountdownBindingImpl;
import co.syvitro.countdownview.databinding.VCountdownListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_VCOUNTDOWN = 1;

  public static final int LAYOUT_VCOUNTDOWNLIST = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_countdown, LAYOUT_VCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_countdown_list, LAYOUT_VCOUNTDOWNLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not in the table, so unknown layouts skip the block and
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag throws instead of returning null; a tag naming the other
      // layout throws IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VCOUNTDOWN: {
          if ("layout/v_countdown_0".equals(tag)) {
            return new VCountdownBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VCOUNTDOWNLIST: {
          if ("layout/v_countdown_list_0".equals(tag)) {
            return new VCountdownListBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_countdown_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; only the first view's tag is checked,
    // but every view is passed to the binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VCOUNTDOWN: {
          if ("layout/v_countdown_0".equals(tag)) {
            return new VCountdownBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VCOUNTDOWNLIST: {
          if ("layout/v_countdown_list_0".equals(tag)) {
            return new VCountdownListBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_countdown_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 stands for no layout, the same result as an unknown tag below.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "t1");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/v_countdown_0", R.layout.v_countdown);
      sKeys.put("layout/v_countdown_list_0", R.layout.v_countdown_list);
    }
  }
}
