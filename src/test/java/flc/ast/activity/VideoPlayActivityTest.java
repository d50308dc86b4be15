/*
 * Robolectric tests for the video screen, which takes its source and title from static fields on
 * VideoPlayActivity rather than from its intent. Each test registers how ShadowMediaPlayer should
 * answer for one source, sets those fields, builds the activity and idles the main looper so
 * preparation and playback can happen. GSYVideoManager holds the player in one shared instance, so
 * the tests read it from there and release it after every test. The tests cover the title,
 * playback following pause and resume, fullscreen, leaving, a configuration change and a source
 * that fails.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @After
    public void release() {
        // The manager keeps its player across activities, so releasing it here makes the next test
        // start with no player.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * ShadowMediaPlayer keys its registrations by DataSource, so the string given here must be the
     * same one put in videoPlayUrl for the lookup to match.
     */
    static DataSource source(String url) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url));
    }

    /** blankj's ToastUtils shows its text in a view of its own. */
    static String toastText() {
        // Reads the text through the toast's view and android.R.id.message rather than from the
        // toast itself; it throws NullPointerException if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void localFilePlaysWithItsTitleFollowsTheScreenAndIsReleasedOnLeaving() {
        // MediaInfo(5000, 0) gives the clip a 5000 ms duration and no preparation delay, so it
        // becomes ready as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(source("/sdcard/Movies/clip.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // These statics are set before the activity is built because they, not the intent, carry
        // the source and title.
        VideoPlayActivity.videoPlayUrl = "/sdcard/Movies/clip.mp4";
        VideoPlayActivity.videoPlayTitle = "clip";
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class).setup();
        // Idling runs the posted preparation and start callbacks; without it isPlaying would be
        // checked before playback begins.
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.mDataBinding.videoPlayer;

        assertEquals("clip", player.getTitleTextView().getText().toString());
        assertTrue(GSYVideoManager.instance().player().isPlaying());
        // The activity's pause and resume are expected to pause and restart the shared player.
        controller.pause();
        assertFalse(GSYVideoManager.instance().player().isPlaying());
        controller.resume();
        assertTrue(GSYVideoManager.instance().player().isPlaying());

        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.getBackButton().performClick();
        assertTrue(activity.isFinishing());
        // The lifecycle is walked through destroy, after which the manager no longer holds a
        // player.
        controller.pause().stop().destroy();
        assertNull(GSYVideoManager.instance().player());
    }

    @Test
    public void turningTheScreenKeepsTheSamePlayerAndPosition() {
        ShadowMediaPlayer.addMediaInfo(source("/sdcard/Movies/turn.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity.videoPlayUrl = "/sdcard/Movies/turn.mp4";
        VideoPlayActivity.videoPlayTitle = "turn";
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class).setup();
        // Advancing the clock two seconds lets the shadow player's position move past zero, so the
        // later comparison has a real starting point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        VideoPlayActivity activity = controller.get();
        MediaPlayer player = GSYVideoManager.instance().player();
        int position = player.getCurrentPosition();
        assertTrue(position > 0);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity unless it handles the change itself; the
        // assertSame below shows the same instance is kept.
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        assertSame(player, GSYVideoManager.instance().player());
        assertTrue(player.isPlaying());
        // The position may only stay or move forward, which shows playback was not restarted from
        // the beginning.
        assertTrue(player.getCurrentPosition() >= position);
    }

    @Test
    public void sourceThatFailsToastsAndClosesTheScreen() {
        // addException makes setting this source throw the IOException; the loopback URL is never
        // actually fetched.
        ShadowMediaPlayer.addException(source("http://127.0.0.1/broken.mp4"), new IOException("unreadable"));
        VideoPlayActivity.videoPlayUrl = "http://127.0.0.1/broken.mp4";
        VideoPlayActivity.videoPlayTitle = "broken";
        // An empty intent is enough because the source still comes from the statics.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The failure is reported by a centred toast with the video_play_fail_tips text, and then
        // the screen finishes.
        assertEquals(activity.getString(R.string.video_play_fail_tips), toastText());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(activity.isFinishing());
    }
}
