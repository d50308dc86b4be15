/*
 * Tests VListActivity's paged short-video list against a local ResourceServer published as the
 * stk.server property. Setup gives every media source a ten-second duration, builds the activity
 * and waits for the first page of 20 items. Requests finish off the main thread, so until both
 * advances the main looper and sleeps in real time. The tests cover paging, refresh, a server that
 * stops answering, and a row's playback, fullscreen and release on scrolling away.
 */
package stark.vlist.gsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ResourceServer;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListBinding;
import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class VListActivityTest {

    private ActivityController<VListActivity> controller;
    private VListActivity activity;

    @Before
    public void start() throws Exception {
        System.setProperty("stk.server", "http://127.0.0.1:" + ResourceServer.start(0));
        // The provider answers for any source, so row URLs need no registration of their own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        controller = Robolectric.buildActivity(VListActivity.class).setup();
        activity = controller.get();
        until(() -> activity.mAdapter.getData().size() == 20);
    }

    @After
    public void stop() {
        ResourceServer.stop();
        System.clearProperty("stk.server");
        GSYVideoManager.releaseAllVideos();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms looper time plus a 10 ms sleep, roughly four seconds of real
        // time; the sleep gives background requests time to finish while idleFor runs their
        // main-thread callbacks.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // If the condition never became true the test fails here instead of carrying on.
        assertTrue(done.getAsBoolean());
    }

    private void scrollToEnd() {
        RecyclerView list = activity.mDataBinding.recyclerView;
        // the load-more view takes part once the adapter has seen that the list fills the screen (50 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // Scrolling to the last item brings the load-more view into view, which triggers the next
        // page request.
        list.scrollToPosition(activity.mAdapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pullToRefresh() {
        SwipeRefreshLayout refresh = activity.mDataBinding.refreshLayout;
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public way to fire its listener, and setRefreshing alone does
        // not call it, so the private listener is read and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    @Test
    public void loadsMoreWhilePagesAreFullEndsOnAShortPageAndRefreshGoesBackToPageOne() throws Exception {
        assertEquals("短视频 01", ((VListModel) activity.mAdapter.getData().get(0)).getName());
        scrollToEnd();
        // A full second page brings 40 items and leaves the status at Complete, so another page
        // may still be loaded.
        until(() -> activity.mAdapter.getData().size() == 40);
        assertEquals(LoadMoreStatus.Complete, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());
        scrollToEnd();
        // The third page holds only 5 items, bringing the total to 45; a page shorter than 20 sets
        // the status to End.
        until(() -> activity.mAdapter.getData().size() == 45);
        assertEquals("短视频 45", ((VListModel) activity.mAdapter.getData().get(44)).getName());
        assertEquals(LoadMoreStatus.End, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());

        pullToRefresh();
        until(() -> activity.mAdapter.getData().size() == 20 && !activity.mDataBinding.refreshLayout.isRefreshing());
        // A refresh replaces the list with the first page and sets the page counter back to 1.
        assertEquals(1, activity.mPage);
    }

    @Test
    public void failedRequestStopsTheSpinnerToastsAndKeepsTheList() throws Exception {
        // Stopping the server after the first page makes every later request fail.
        ResourceServer.stop();
        // a failed load more asks for the same page the next time
        scrollToEnd();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(LoadMoreStatus.Fail, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());
        // The page counter stays at 1, so a retry asks for the page that failed.
        assertEquals(1, activity.mPage);

        ShadowToast.reset();
        pullToRefresh();
        // A failed refresh shows this toast text, clears the spinner and keeps the 20 items
        // already shown.
        until(() -> "数据解析异常，请检测网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.mDataBinding.refreshLayout.isRefreshing());
        assertEquals(20, activity.mAdapter.getData().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowPlaysGoesFullscreenAndIsReleasedWhenScrolledAway() throws Exception {
        RecyclerView list = activity.mDataBinding.recyclerView;
        // Takes the player out of the data binding of the row at adapter position 0.
        VListJzvdStd row = ((BaseDataBindingHolder<ItemVideoListBinding>) list.findViewHolderForAdapterPosition(0)).getDataBinding().player;
        row.getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GSYVideoManager.instance().player().isPlaying());
        // The manager's play position equals the adapter position of the row that is playing.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        controller.pause();
        assertFalse(GSYVideoManager.instance().player().isPlaying());
        controller.resume();
        assertTrue(GSYVideoManager.instance().player().isPlaying());

        row.getFullscreenButton().performClick();
        // While fullscreen, a view with id full_id sits in the activity and becomes the manager's
        // listener; going back hands the listener back to the row.
        GSYBaseVideoPlayer full = activity.findViewById(R.id.full_id);
        assertNotNull(full);
        assertEquals("短视频 01", full.getTitleTextView().getText().toString());
        assertSame(full, GSYVideoManager.instance().listener());
        // Back first leaves fullscreen instead of finishing the activity.
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.full_id));
        assertSame(row, GSYVideoManager.instance().listener());
        assertFalse(activity.isFinishing());

        // Scrolling to position 15 moves row 0 out of view, which releases the player and changes
        // the manager's play position.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GSYVideoManager.instance().player());
        assertEquals(-22, GSYVideoManager.instance().getPlayPosition());

        // The title bar's first child acts as back and finishes the activity.
        activity.mDataBinding.titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
