/*
 * Robolectric tests for the link screen: an empty link toasts and starts nothing, while a typed
 * link opens VideoPlayActivity, whose GSYVideoPlayer is then checked to be playing through
 * ShadowMediaPlayer.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class LinkPlayActivityTest {

    @After
    public void release() {
        // Releases the shared GSYVideoManager player after each test, so that a playing instance
        // does not carry over into the next test.
        GSYVideoManager.releaseAllVideos();
    }

    @Test
    public void emptyLinkToastsAndOpensNothing() {
        LinkPlayActivity activity = Robolectric.buildActivity(LinkPlayActivity.class).setup().get();
        activity.mDataBinding.confirmImage.performClick();
        // Idling runs the posted toast so that its text can be read.
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt toast is expected to reuse the link_play_title string.
        assertEquals(activity.getString(R.string.link_play_title), VideoPlayActivityTest.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linkOpensThePlayerWhichPlaysIt() {
        String link = "http://127.0.0.1/video/live.mp4";
        // ShadowMediaPlayer needs media info registered for a data source before the player
        // prepares it. This entry gives an 8000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(VideoPlayActivityTest.source(link), new ShadowMediaPlayer.MediaInfo(8000, 0));
        LinkPlayActivity activity = Robolectric.buildActivity(LinkPlayActivity.class).setup().get();
        activity.mDataBinding.linkInput.setText(link);
        activity.mDataBinding.confirmImage.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());

        // The player is built from the started intent, so it receives the link the screen put
        // there.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The player's title is expected to be the link_play_title string.
        assertEquals(activity.getString(R.string.link_play_title), player.mDataBinding.videoPlayer.getTitleTextView().getText().toString());
        assertTrue(GSYVideoManager.instance().player().isPlaying());
    }
}
