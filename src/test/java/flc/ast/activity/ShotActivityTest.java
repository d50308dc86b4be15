package flc.ast.activity;

import static flc.ast.activity.AlbumsTest.dir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShotActivityTest {

    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen and answers the camera app's capture with the result given. */
    static ShotActivity shoot(int result, Intent data) {
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        Intent capture = shadowOf(shot).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(shot).receiveResult(capture, result, data);
        return shot;
    }

    @Test
    public void capturedVideoLandsInMyFiles() throws Exception {
        File video = AlbumsTest.write(RuntimeEnvironment.getApplication().getCacheDir(), "cam.mp4", "video");
        ShotActivity shot = shoot(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AlbumsTest.await(shot::isFinishing);
        assertEquals("视频已保存到我的文件", PasswordTest.latestToast());
        File[] saved = dir("work/video").listFiles();
        assertEquals(1, saved.length);
        assertEquals(video.length(), saved[0].length());
        OpenAlbumActivity open = Robolectric.buildActivity(OpenAlbumActivity.class).setup().get();
        assertEquals(1, open.mDataBinding.rvOpenAlbumList.getAdapter().getItemCount());
    }

    @Test
    public void cancelImportsNothing() {
        ShotActivity shot = shoot(Activity.RESULT_CANCELED, null);
        assertTrue(shot.isFinishing());
        assertFalse(dir("work/video").exists());
    }
}
