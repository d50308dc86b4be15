package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.function.BiFunction;

import ysm.fullformat.player.R;

/** The mapper the data-binding compiler would generate for this module's layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        TAGS.put(layoutId, "layout/" + name + "_0");
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
        BINDINGS.put(layoutId, binding);
    }

    static {
        // one line a layout: add(R.layout.x, "x", XBindingImpl::new);
        add(R.layout.activity_home, "activity_home", flc.ast.databinding.ActivityHomeBinding::new);
        add(R.layout.fragment_home, "fragment_home", flc.ast.databinding.FragmentHomeBinding::new);
        add(R.layout.activity_link_play, "activity_link_play", flc.ast.databinding.ActivityLinkPlayBindingImpl::new);
        add(R.layout.activity_video_play, "activity_video_play", flc.ast.databinding.ActivityVideoPlayBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        return BINDINGS.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
