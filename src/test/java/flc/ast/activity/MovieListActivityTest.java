/*
 * Robolectric tests for the paged movie list, run against a local ResourceServer whose address
 * reaches the app through the stk.server system property. The server starts on a free port before
 * each test and stops after it, and the list's static title and tag are set before each activity
 * is built. Requests complete on Rx io threads, so waitFor alternates advancing the main looper's
 * clock with short sleeps until a condition holds. The tests cover the first page, paging,
 * refresh, opening a resource in the web screen, failed requests and having no network.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import flc.ast.adapter.MovieListAdapter;
import server.ResourceServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

@RunWith(RobolectricTestRunner.class)
public class MovieListActivityTest {

    private int port;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. The returned port is then used both for the
        // property and for checking resource URLs.
        port = ResourceServer.start(0);
        System.setProperty("stk.server", "http://127.0.0.1:" + port);
        MovieListActivity.movieListTitle = "热门电影";
    }

    @After
    public void stopServer() {
        // Cleared after each test, so that no later test still points at a server that has
        // stopped.
        System.clearProperty("stk.server");
        ResourceServer.stop();
    }

    /** Idles the main looper (and its clock) until cond holds; the requests run on Rx io threads. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Up to 300 rounds, each advancing the looper's clock by 50 ms and sleeping 10 ms. Unlike
        // AlbumsTest.await, this ends by asserting the condition, so a timeout fails the test.
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(cond.getAsBoolean());
    }

    private static MovieListAdapter adapter(MovieListActivity activity) {
        return (MovieListAdapter) activity.mDataBinding.recyclerView.getAdapter();
    }

    private static String name(MovieListActivity activity, int position) {
        return adapter(activity).getItem(position).getName();
    }

    @Test
    public void pagesRefreshesAndOpensAResource() throws Exception {
        MovieListActivity.movieListHashId = "recMovie";
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class).setup().get();
        SmartRefreshLayout layout = activity.mDataBinding.refreshLayout;
        assertEquals("热门电影", activity.mDataBinding.titleText.getText().toString());
        assertEquals(View.GONE, activity.mDataBinding.noNetworkImage.getVisibility());

        // opening refreshes page 1
        waitFor(() -> adapter(activity).getItemCount() == 10);
        // The first page is expected to hold ten items, numbered from 01.
        assertEquals("电影 01", name(activity, 0));
        assertEquals(RefreshState.None, layout.mState);

        // pulling up loads page 2 after it
        layout.loadMore();
        // loadMore switches the layout to Loading at once, before the request returns.
        assertEquals(RefreshState.Loading, layout.mState);
        waitFor(() -> adapter(activity).getItemCount() == 20);
        // Page 2 is appended, so its first item lands at index 10.
        assertEquals("电影 11", name(activity, 10));
        assertEquals(RefreshState.None, layout.mState);

        // refreshing goes back to page 1
        layout.refresh();
        waitFor(() -> adapter(activity).getItemCount() == 10);
        assertEquals("电影 10", name(activity, 9));
        // Refresh replaces the list with page 1 and resets the page counter.
        assertEquals(1, activity.page);

        // a tapped resource opens its page in the web screen
        RecyclerView list = activity.mDataBinding.recyclerView;
        // Children must be laid out before one can be clicked. With the list at the top, child 1
        // is adapter position 1.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        StkResourceBean resource = adapter(activity).getItem(1);
        assertEquals("http://127.0.0.1:" + port + "/page/m02.html", resource.getRead_url());

        BaseWebviewActivity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        // The WebView is found by type, because the base activity's view ids are not used here.
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(resource.getRead_url(), shadowOf(webView).getLastLoadedUrl());
        // The title bar is taken to be the first child of the WebView's parent, with the back
        // control at index 0 and the title text at index 1.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) webView.getParent()).getChildAt(0);
        assertEquals("电影 02", ((TextView) titleBar.getChildAt(1)).getText().toString());
        titleBar.getChildAt(0).performClick();
        // The back control finishes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void aFailedRequestToastsAndEnds() throws Exception {
        // The server rejects an unknown tag, and its error message is expected to appear verbatim
        // as the toast.
        MovieListActivity.movieListHashId = "noSuchTag";
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class).setup().get();
        SmartRefreshLayout layout = activity.mDataBinding.refreshLayout;
        waitFor(() -> "no such tag: noSuchTag".equals(toastText()));
        assertEquals(RefreshState.None, layout.mState);
        assertEquals(0, adapter(activity).getItemCount());

        // a load more that cannot reach the server ends too
        ResourceServer.stop();
        // With the server down and old toasts cleared, any toast that appears now comes from the
        // failed load more.
        ShadowToast.reset();
        layout.loadMore();
        waitFor(() -> toastText() != null);
        assertEquals(RefreshState.None, layout.mState);
        // the next load more asks for the failed page again
        assertEquals(1, activity.page);
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkImage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check made during setup sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mDataBinding.noNetworkImage.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.refreshLayout.getVisibility());
    }

    /** blankj's ToastUtils shows its text in a view of its own */
    static String toastText() {
        // Returns null when no toast has been shown. Otherwise it returns the text of the first
        // TextView found in the toast's view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : find(toast.getView(), TextView.class).getText().toString();
    }

    /**
     * A depth-first search that checks the view before its children and returns the first match,
     * or null if nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
