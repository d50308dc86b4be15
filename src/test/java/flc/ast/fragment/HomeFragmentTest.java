/*
 * Tests the home fragment against a local ResourceServer whose base URL is published as the
 * stk.server system property before each test and cleared after it. The fragment is attached to a
 * plain AppCompatActivity, and since its lists fill asynchronously, waitFor polls until both the
 * recommend and new lists have bound two rows. Taps are checked through the next activity the host
 * would have started. assertOpensWeb also fetches the page from the server to show the link is
 * served and shows the title. A second test drives NewChildAdapter alone with a resource that has
 * no thumbnails.
 */
package flc.ast.fragment;

import static flc.ast.activity.MovieListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.MovieListActivity;
import flc.ast.adapter.NewChildAdapter;
import flc.ast.databinding.ItemHomeNewBinding;
import flc.ast.databinding.ItemHomeRecommendBinding;
import flc.ast.databinding.ItemNewChildBinding;
import server.ResourceServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;
import stark.vlist.gsy.VListActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private String server;

    @Before
    public void startServer() throws Exception {
        // The value returned by ResourceServer.start is used as the port in the base URL every
        // expected link is built from.
        server = "http://127.0.0.1:" + ResourceServer.start(0);
        System.setProperty("stk.server", server);
    }

    @After
    public void stopServer() {
        System.clearProperty("stk.server");
        ResourceServer.stop();
    }

    @Test
    public void showsTheSectionsAndOpensThem() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its binding is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView recommend = fragment.mDataBinding.rvHomeRecommendList;
        RecyclerView news = fragment.mDataBinding.rvHomeNewList;
        // Each list is expected to settle at exactly two sections; waitFor fails the test if that
        // never happens.
        waitFor(() -> recommend.getChildCount() == 2 && news.getChildCount() == 2);
        assertEquals("短视频", fragment.mDataBinding.tvHomeShortVideo.getText().toString());

        // the recommend sections with their resources in a row
        ItemHomeRecommendBinding hot = DataBindingUtil.getBinding(recommend.getChildAt(0));
        assertEquals("热门电影", hot.tvHomeRecommendTitle.getText().toString());
        // The count is read from the adapter, so it includes items that are not laid out on
        // screen.
        assertEquals(10, hot.rvHomeRecommend.getAdapter().getItemCount());
        hot.rvHomeRecommend.getChildAt(0).performClick();
        // Tapping the first recommended item is expected to open the web screen for its page with
        // the item name as title.
        assertOpensWeb(activity, "/page/m01.html", "电影 01");

        // the new sections: a resource's thumbnail opens the resource
        ItemHomeNewBinding fresh = DataBindingUtil.getBinding(news.getChildAt(0));
        assertEquals("新片速递", fresh.tvHomeNewTitle.getText().toString());
        assertEquals(4, fresh.rvHomeNew.getAdapter().getItemCount());
        // The row's children are read by index: child 1 is the description text and child 2 the
        // thumbnail list, so reordering the item layout breaks these lookups.
        ViewGroup second = (ViewGroup) fresh.rvHomeNew.getChildAt(1);
        RecyclerView thumbnails = (RecyclerView) second.getChildAt(2);
        assertEquals(3, thumbnails.getChildCount());
        assertEquals("新片简介 02", ((TextView) second.getChildAt(1)).getText().toString());
        // Tapping the third thumbnail opens the same page as the resource itself, not a page for
        // the image.
        thumbnails.getChildAt(2).performClick();
        assertOpensWeb(activity, "/page/n02.html", "新片 02");
        // Asserts the content type the server reports for this image path.
        assertEquals("image/png", new URL(server + "/img/n02b.jpg").openConnection().getContentType());

        // a section's title opens its full list
        news.getChildAt(1).performClick();
        // A section row's tap passes its id and title to MovieListActivity through static fields
        // before starting it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("newDoc", MovieListActivity.movieListHashId);
        assertEquals("纪录片", MovieListActivity.movieListTitle);

        // the short videos
        fragment.mDataBinding.tvHomeShortVideo.performClick();
        assertEquals(VListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResourceWithoutThumbnailsIsShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NewChildAdapter adapter = new NewChildAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Gson fills the bean from JSON keys, giving a name and an empty thumbnail_url_list.
        adapter.setList(List.of(new Gson().fromJson("{\"name\":\"新片 05\",\"thumbnail_url_list\":[]}", StkResourceBean.class)));
        // Idling lets the RecyclerView lay out the single row before its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        ItemNewChildBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("新片 05", row.tvNewChildName.getText().toString());
        assertEquals(0, row.rvNewChild.getAdapter().getItemCount());
    }

    /**
     * Checks the web screen's url and title extras, then requests the same URL and expects status
     * 200 and a UTF-8 body containing the title.
     */
    private void assertOpensWeb(AppCompatActivity activity, String path, String title) throws IOException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server + path, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
        HttpURLConnection page = (HttpURLConnection) new URL(server + path).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(title));
    }
}
