/*
 * Robolectric tests for the video editing screens, covering picking, cutting, joining and speed
 * changes, that run real mp4parser work on small clips copied from the /edit resources.
 * MediaStoreStandIn is registered under the MediaStore authority: it serves the picker's rows and
 * turns each gallery insert into a file, which is read back with MovieCreator and measured. Edits
 * finish off the main thread, so waitFor alternates advancing the main looper with short sleeps
 * until a toast or view appears. Static fields on the provider and on the activities carry state
 * between tests, so each test resets or sets them before building an activity.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.adapter.AddVideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Paths of the clips, copied again into the temporary folder before every test.
     */
    private String clip2;
    private String clip1;

    /** MediaStore's stand-in: lists the rows given, keeps inserted videos as files. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Each row must have as many values as the caller's projection, or MatrixCursor.addRow
         * throws.
         */
        static final List<Object[]> rows = new ArrayList<>();
        static final List<File> inserted = new ArrayList<>();
        /**
         * Folder that receives inserted videos, replaced in setUp with a new folder for each test.
         */
        static File dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file is named after the DISPLAY_NAME the caller gives.
            File file = new File(dir, values.getAsString(MediaStore.Video.Media.DISPLAY_NAME));
            inserted.add(file);
            // The id is the insert count, so the first insert gets id 1.
            Uri item = ContentUris.withAppendedId(uri, inserted.size());
            // Robolectric's content resolver opens this Uri's output stream through the supplier,
            // so writes go to the file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    // The supplier cannot throw a checked exception, so the IOException is
                    // wrapped.
                    throw new UncheckedIOException(e);
                }
            });
            return item;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update are no-ops that report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() throws IOException {
        // on a device utilcodex's provider (declared in the manifest) does this at start; Robolectric starts no provider
        Utils.init(RuntimeEnvironment.getApplication());
        // REPLACE_EXISTING lets the copy overwrite a file already at the target.
        clip2 = copy("clip2.mp4");
        clip1 = copy("clip1.mp4");
        MediaStoreStandIn.rows.clear();
        MediaStoreStandIn.inserted.clear();
        // A new gallery folder for each test keeps earlier inserts out of galleryTracks.
        MediaStoreStandIn.dir = tmp.newFolder("gallery");
        // Registered under MediaStore.AUTHORITY, so resolver queries and inserts on MediaStore
        // URIs reach this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    private String copy(String name) throws IOException {
        File file = new File(tmp.getRoot(), name);
        // A missing resource gives a null stream, and Files.copy then throws NullPointerException.
        Files.copy(getClass().getResourceAsStream("/edit/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    /** mp4parser takes seconds to reject a file that is not a video, longer on a busy machine. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 4000 rounds, each advancing the looper by 20 ms and sleeping 5 ms, which is at
        // least 20 seconds of sleep before the final assertion fails.
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForToast(String text) throws InterruptedException {
        // utilcodex shows its text in its own toast view
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            // Only the latest toast is compared. An expected toast that a later one has replaced
            // will not match.
            return toast != null && text.equals(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        });
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the row at that position is laid out, then returns its view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One gesture along the line y = 5: a down at fromX, then a move and an up at toX, 10 ms
     * apart.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    /** The only gallery copy, read back: its tracks. */
    private static List<Track> galleryTracks() throws IOException {
        // Exactly one insert is expected. Otherwise the test fails before parsing anything.
        assertEquals(1, MediaStoreStandIn.inserted.size());
        Movie movie = MovieCreator.build(MediaStoreStandIn.inserted.get(0).getPath());
        return movie.getTracks();
    }

    private static List<Long> sampleSizes(String path) throws IOException {
        List<Long> sizes = new ArrayList<>();
        for (Track track : MovieCreator.build(path).getTracks()) {
            // Only tracks whose handler is vide, the ISO media handler type for video, are
            // counted. Their sample sizes are listed in sample order.
            if ("vide".equals(track.getHandler())) {
                for (Sample sample : track.getSamples()) sizes.add(sample.getSize());
            }
        }
        return sizes;
    }

    private static double seconds(Track track) {
        // Duration is stored in timescale units. For example, a duration of 30000 at a timescale
        // of 15000 gives 2.0 seconds.
        return track.getDuration() / (double) track.getTrackMetaData().getTimescale();
    }

    /** The edit outputs are removed once copied to the gallery. */
    private static void assertNoTemporaryOutput() {
        // list() returns null when the folder does not exist, and that also counts as no leftover
        // output.
        String[] left = new File(PathUtils.getInternalAppFilesPath() + "/videoEdit").list();
        assertTrue(left == null || left.length == 0);
    }

    private SelectVideoActivity startPicker(int type, boolean hasAgain) throws InterruptedException {
        // The picker reads these statics during setup, so they are set before the build.
        SelectVideoActivity.selectVideoType = type;
        SelectVideoActivity.hasPermission = true;
        SelectVideoActivity.hasAgain = hasAgain;
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        // The rows load in the background, so the test waits until the adapter has an item.
        waitFor(() -> picker.mDataBinding.rvSelectVideoList.getAdapter().getItemCount() > 0);
        return picker;
    }

    @Test
    public void pickerChecksOneVideoAndRoutesByType() throws InterruptedException {
        MediaStoreStandIn.rows.add(new Object[]{clip2, "clip2.mp4", 2000L});
        // A row for a file that does not exist, which the picker is expected to drop.
        MediaStoreStandIn.rows.add(new Object[]{tmp.getRoot() + "/gone.mp4", "gone.mp4", 1000L});
        MediaStoreStandIn.rows.add(new Object[]{clip1, "clip1.mp4", 1000L});
        Class<?>[] screens = {VideoSpeedActivity.class, VideoSplitActivity.class, VideoTailorActivity.class};
        // Types 1, 2 and 3 lead to the speed, split and tailor screens, in the order of the
        // screens array.
        for (int type = 1; type <= 3; type++) {
            SelectVideoActivity picker = startPicker(type, false);
            AddVideoAdapter adapter = (AddVideoAdapter) picker.mDataBinding.rvSelectVideoList.getAdapter();
            // the missing file is dropped
            assertEquals(2, adapter.getData().size());
            row(picker.mDataBinding.rvSelectVideoList, 0).performClick();
            // The picker keeps a single choice: clicking the second row unchecks the first.
            row(picker.mDataBinding.rvSelectVideoList, 1).performClick();
            assertFalse(adapter.getItem(0).isChecked());
            assertTrue(adapter.getItem(1).isChecked());
            picker.mDataBinding.ivSelectVideoConfirm.performClick();
            assertEquals(screens[type - 1].getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            assertTrue(picker.isFinishing());
        }
        // Each pass picked row 1, which is clip1, so every screen's statics hold clip1. Split also
        // holds its duration of 1000 from the row.
        assertEquals(clip1, VideoSpeedActivity.videoSpeedUrl);
        assertEquals(1000L, VideoSplitActivity.videoSplitTotalDuration);
        assertEquals(clip1, VideoTailorActivity.videoTailorUrl);
    }

    @Test
    public void pickerConfirmWithoutPickToasts() throws InterruptedException {
        MediaStoreStandIn.rows.add(new Object[]{clip2, "clip2.mp4", 2000L});
        // With nothing picked, confirm only toasts, and the picker neither starts a screen nor
        // finishes.
        SelectVideoActivity picker = startPicker(3, false);
        picker.mDataBinding.ivSelectVideoConfirm.performClick();
        waitForToast(picker.getString(ysm.fullformat.player.R.string.select_video_tips));
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    private VideoTailorActivity startTailor(String path) {
        VideoTailorActivity.videoTailorUrl = path;
        // The duration matches clip2's row, 2000 ms, and the drag positions are scaled against it.
        VideoTailorActivity.videoTailorTotalDuration = 2000;
        return Robolectric.buildActivity(VideoTailorActivity.class).setup().get();
    }

    @Test
    public void tailorCutsTheDraggedRangeIntoTheGallery() throws Exception {
        VideoTailorActivity tailor = startTailor(clip2);
        // The play button toggles playback on and off.
        tailor.mDataBinding.ivVideoTailorPlay.performClick();
        assertTrue(tailor.mDataBinding.videoView.isPlaying());
        tailor.mDataBinding.ivVideoTailorPlay.performClick();
        assertFalse(tailor.mDataBinding.videoView.isPlaying());

        View track = tailor.mDataBinding.trackView;
        // Drag positions depend on the track's width, which exists only after layout.
        waitFor(() -> track.getWidth() > 0);
        int width = track.getWidth();
        // 600 ms moves back to the key frame at 500 ms; the range ends at 1500 ms
        drag(track, 0, width * 0.3f);
        // The right handle moves from the far edge to 75% of the width, which is 0.75 × 2000 =
        // 1500 ms.
        drag(track, width, width * 0.75f);
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        waitForToast("视频裁剪成功，已保存到相册");

        List<Track> tracks = galleryTracks();
        assertEquals(2, tracks.size());
        for (Track t : tracks) {
            // Every track of the cut is expected to last 1500 − 500 = 1000 ms, to within 0.06 s.
            assertEquals(1.0, seconds(t), 0.06);
        }
        // After the copy to the gallery, nothing may be left in the videoEdit folder.
        assertNoTemporaryOutput();
    }

    @Test
    public void tailorRefusesAnUntouchedRangeAndFailsOnANonVideo() throws Exception {
        // A text file with an .mp4 name, so only parsing can tell that it is not a video.
        File text = tmp.newFile("notes.mp4");
        Files.write(text.toPath(), "not a video".getBytes());
        VideoTailorActivity tailor = startTailor(text.getPath());
        // Confirming before any drag is refused with a prompt.
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        waitForToast("请先拖动底部裁剪条，对视频先进行裁剪");

        View track = tailor.mDataBinding.trackView;
        waitFor(() -> track.getWidth() > 0);
        // After the right handle moves to the middle, the cut is attempted, parsing fails, and
        // nothing reaches the gallery.
        drag(track, track.getWidth(), track.getWidth() / 2f);
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        waitForToast("视频裁剪失败，请换个视频尝试");
        assertTrue(MediaStoreStandIn.inserted.isEmpty());
    }

    private VideoSplitActivity startSplit(String path, long duration) {
        VideoSplitActivity.videoSplitUrl = path;
        VideoSplitActivity.videoSplitTotalDuration = duration;
        return Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
    }

    @Test
    public void splitAddsAClipThroughThePickerMovesItAndJoinsInListOrder() throws Exception {
        MediaStoreStandIn.rows.add(new Object[]{clip1, "clip1.mp4", 1000L});
        VideoSplitActivity split = startSplit(clip2, 2000);
        RecyclerView list = split.mDataBinding.rvVideoSplit;
        // one clip: nothing to move
        row(list, 0).findViewById(ysm.fullformat.player.R.id.ivVideoSplitChange).performClick();
        waitForToast("最少要有两个视频才能替换视频顺序");

        // the add tile opens the picker for a result
        row(list, 1).findViewById(ysm.fullformat.player.R.id.ivVideoSplitImage).performClick();
        // The request intent is kept so the picker's result can be delivered to it.
        Intent pick = shadowOf(split).getNextStartedActivityForResult().intent;
        // The picker is built with the type and hasAgain values the split screen left in the
        // statics when it opened it.
        SelectVideoActivity picker = startPicker(SelectVideoActivity.selectVideoType, SelectVideoActivity.hasAgain);
        row(picker.mDataBinding.rvSelectVideoList, 0).performClick();
        picker.mDataBinding.ivSelectVideoConfirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Only the ending of the time extra is checked.
        assertTrue(result.getStringExtra("selectVideoTime").endsWith(":01"));
        shadowOf(split).receiveResult(pick, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        // Two clips plus the add tile make three items.
        assertEquals(3, list.getAdapter().getItemCount());
        // play runs through the clips in order
        split.mDataBinding.ivVideoSplitPlay.performClick();
        assertEquals(clip2, shadowOf(split.mDataBinding.videoView).getVideoPath());
        // Calling the completion listener by hand moves playback on to the next clip.
        shadowOf(split.mDataBinding.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(clip1, shadowOf(split.mDataBinding.videoView).getVideoPath());
        assertTrue(split.mDataBinding.videoView.isPlaying());

        // Position 1 is now the last clip, so it cannot move down.
        row(list, 1).findViewById(ysm.fullformat.player.R.id.ivVideoSplitChange).performClick();
        waitForToast("该视频为最后一个，无法替换视频顺序");
        // clip1 moves before clip2
        row(list, 0).findViewById(ysm.fullformat.player.R.id.ivVideoSplitChange).performClick();
        shadowOf(getMainLooper()).idle();


        split.mDataBinding.ivVideoSplitConfirm.performClick();
        waitForToast("视频拼接成功，已保存到相册");
        // The join is expected to last 1 s + 2 s = 3 s.
        List<Track> tracks = galleryTracks();
        assertEquals(2, tracks.size());
        // Track order is not assumed, so the video track is found by its handler.
        Track video = "vide".equals(tracks.get(0).getHandler()) ? tracks.get(0) : tracks.get(1);
        assertEquals(3.0, seconds(video), 0.06);
        // clip1's frames, then clip2's
        List<Long> expected = sampleSizes(clip1);
        expected.addAll(sampleSizes(clip2));
        List<Long> joined = new ArrayList<>();
        for (Sample sample : video.getSamples()) joined.add(sample.getSize());
        // Equal sample sizes in the same order show that clip1's frames were copied unchanged,
        // followed by clip2's.
        assertEquals(expected, joined);
        assertNoTemporaryOutput();
    }

    @Test
    public void splitJoinFailsOnANonVideo() throws Exception {
        File text = tmp.newFile("notes.mp4");
        Files.write(text.toPath(), "not a video".getBytes());
        VideoSplitActivity split = startSplit(text.getPath(), 1000);
        // The join also fails on a non-video, and nothing is inserted into the gallery.
        split.mDataBinding.ivVideoSplitConfirm.performClick();
        waitForToast("视频拼接失败，请换个视频尝试");
        assertTrue(MediaStoreStandIn.inserted.isEmpty());
    }

    @Test
    public void speedSavesACopyAtTheChosenSpeed() throws Exception {
        VideoSpeedActivity.videoSpeedUrl = clip2;
        VideoSpeedActivity.videoSpeedTotalDuration = 2000;
        VideoSpeedActivity speed = Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
        // The option at position 4 is expected to turn the 2000 ms clip into a one-second result.
        row(speed.mDataBinding.rvVideoSpeed, 4).performClick();
        speed.mDataBinding.ivVideoSpeedConfirm.performClick();
        waitForToast("视频变速成功，已保存到相册");

        List<Track> tracks = galleryTracks();
        // The speed output is expected to have a single track, unlike the two tracks of the cut
        // and joined results.
        assertEquals(1, tracks.size());
        assertEquals(1.0, seconds(tracks.get(0)), 0.03);
        assertNoTemporaryOutput();
    }
}
