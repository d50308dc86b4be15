/*
 * Creates the data binding objects for the video list screen and its two row layouts. A view's
 * resource layout id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag is then checked against the expected layout tag before the matching binding class is
 * built. layoutNameMap goes the other way, from tag string to resource id, and brNames turns
 * binding-variable ids into names. collectDependencies gives the framework the mappers of the
 * packages this one builds on, the base mapper among them.
 */
package stark.vlist.gsy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stark.vlist.gsy.databinding.ActivityVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListv2BindingImpl;

import ysm.fullformat.player.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 can mean "not
   * found".
   */
  private static final int LAYOUT_ACTIVITYVIDEOLIST = 1;

  private static final int LAYOUT_ITEMVIDEOLIST = 2;

  private static final int LAYOUT_ITEMVIDEOLISTV2 = 3;

  /**
   * Keys are resource layout ids and values are the local constants above; capacity 3 matches the
   * three entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_listv2, LAYOUT_ITEMVIDEOLISTV2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers, with the base package's mapper last.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    result.add(new stark.common.core.DataBinderMapperImpl());
    result.add(new stark.vlist.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the lookup gives 0 and skips straight to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view from item_video_list maps to 2 and must carry the tag
      // "layout/item_video_list_0". Any other tag throws IllegalArgumentException rather than
      // building a binding for the wrong layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLISTV2: {
          if ("layout/item_video_listv2_0".equals(tag)) {
            return new ItemVideoListv2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_listv2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // After the tag check, this array variant returns null for all three layouts as well.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the lookup: "layout/activity_video_list_0" gives R.layout.activity_video_list,
    // and unknown tags give 0.
    Integer tmpVal = LayoutNameMap.layoutNameMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  public static class BrIdNames {
    /**
     * Id 1 names the vlModel variable; any id not registered here yields null.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "vlModel");
    }
  }

  public static class LayoutNameMap {
    public static final HashMap<String, Integer> layoutNameMap = new HashMap<String, Integer>(3);

    static {
      layoutNameMap.put("layout/activity_video_list_0", R.layout.activity_video_list);
      layoutNameMap.put("layout/item_video_list_0", R.layout.item_video_list);
      layoutNameMap.put("layout/item_video_listv2_0", R.layout.item_video_listv2);
    }
  }
}
