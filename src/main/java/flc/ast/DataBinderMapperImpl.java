/*
 * Maps this module's layout ids to binding constructors for data binding. The static block
 * registers each layout through add, which fills three tables keyed the same way. The first maps a
 * layout id to the root tag the inflated view must carry, the second maps that tag back to the id,
 * and the third maps the id to the constructor. getDataBinder checks the view's tag against the
 * expected tag before it constructs anything, and getLayoutId performs the reverse lookup.
 */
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

    /**
     * Maps a layout id to its expected root tag.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Maps a root tag back to its layout id, for getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Maps a layout id to the constructor applied in getDataBinder.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    /**
     * Example: add(R.layout.item_file, "item_file", ...) stores the tag "layout/item_file_0" both
     * ways. Registering the same layout id again overwrites the earlier entries.
     */
    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        TAGS.put(layoutId, "layout/" + name + "_0");
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
        BINDINGS.put(layoutId, binding);
    }

    static {
        // one line a layout: add(R.layout.x, "x", XBindingImpl::new);
        add(R.layout.activity_home, "activity_home", flc.ast.databinding.ActivityHomeBinding::new);
        // Each constructor reference must accept (DataBindingComponent, View), which is the
        // BiFunction shape that getDataBinder applies.
        add(R.layout.fragment_home, "fragment_home", flc.ast.databinding.FragmentHomeBinding::new);
        add(R.layout.fragment_edit, "fragment_edit", flc.ast.databinding.FragmentEditBindingImpl::new);
        add(R.layout.activity_set_password, "activity_set_password", flc.ast.databinding.ActivitySetPasswordBindingImpl::new);
        add(R.layout.activity_input_password, "activity_input_password", flc.ast.databinding.ActivityInputPasswordBindingImpl::new);
        add(R.layout.activity_forget_password, "activity_forget_password", flc.ast.databinding.ActivityForgetPasswordBindingImpl::new);
        add(R.layout.activity_album, "activity_album", flc.ast.databinding.ActivityAlbumBindingImpl::new);
        add(R.layout.activity_open_album, "activity_open_album", flc.ast.databinding.ActivityOpenAlbumBindingImpl::new);
        add(R.layout.activity_privacy_album, "activity_privacy_album", flc.ast.databinding.ActivityPrivacyAlbumBindingImpl::new);
        add(R.layout.item_album, "item_album", flc.ast.databinding.ItemAlbumBindingImpl::new);
        add(R.layout.item_file, "item_file", flc.ast.databinding.ItemFileBindingImpl::new);
        add(R.layout.activity_movie_list, "activity_movie_list", flc.ast.databinding.ActivityMovieListBindingImpl::new);
        add(R.layout.item_home_new, "item_home_new", flc.ast.databinding.ItemHomeNewBindingImpl::new);
        add(R.layout.item_home_recommend, "item_home_recommend", flc.ast.databinding.ItemHomeRecommendBindingImpl::new);
        add(R.layout.item_movie_image, "item_movie_image", flc.ast.databinding.ItemMovieImageBindingImpl::new);
        add(R.layout.item_movie_list, "item_movie_list", flc.ast.databinding.ItemMovieListBindingImpl::new);
        add(R.layout.item_new_child, "item_new_child", flc.ast.databinding.ItemNewChildBindingImpl::new);
        add(R.layout.item_recommend_child, "item_recommend_child", flc.ast.databinding.ItemRecommendChildBindingImpl::new);
        add(R.layout.activity_select_video, "activity_select_video", flc.ast.databinding.ActivitySelectVideoBindingImpl::new);
        add(R.layout.activity_video_split, "activity_video_split", flc.ast.databinding.ActivityVideoSplitBindingImpl::new);
        add(R.layout.activity_video_speed, "activity_video_speed", flc.ast.databinding.ActivityVideoSpeedBindingImpl::new);
        add(R.layout.activity_video_tailor, "activity_video_tailor", flc.ast.databinding.ActivityVideoTailorBindingImpl::new);
        add(R.layout.item_add_video, "item_add_video", flc.ast.databinding.ItemAddVideoBindingImpl::new);
        add(R.layout.item_video_speed, "item_video_speed", flc.ast.databinding.ItemVideoSpeedBindingImpl::new);
        add(R.layout.activity_link_play, "activity_link_play", flc.ast.databinding.ActivityLinkPlayBindingImpl::new);
        add(R.layout.activity_video_play, "activity_video_play", flc.ast.databinding.ActivityVideoPlayBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id returns null, which leaves a merged mapper free to ask its other
        // mappers.
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only the default tag is registered. Any other tag, such as
        // "layout-land/activity_home_0", fails here.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        // add fills TAGS and BINDINGS together, so a found tag always has a constructor to apply.
        return BINDINGS.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so this returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name. No other binding variable is known here.
        return localId == 0 ? "_all" : null;
    }
}
