/*
 * Robolectric tests that drive the album screens against real files under the app's files
 * directory: the public video folder work/video, the private folder appPrivacy, and a device album
 * whose rows come from FakeMedia registered under the media authority. Helpers write files, pump
 * the main looper while background work finishes, and read row bindings back out of RecyclerViews.
 * The tests click through the select, delete, move, play and capture flows, then check toasts,
 * view visibility and what is left on disk. Static fields on the activities, such as album type,
 * permission flag and play URL, carry state in, so each is assigned before its activity is built.
 */
package flc.ast.activity;

import static flc.ast.activity.PasswordTest.latestToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ItemAlbumBinding;
import flc.ast.databinding.ItemFileBindingImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /** utilcodex keeps the first test's Application. */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * An empty name gives the files directory itself, which aMoveThatFailsKeepsTheVideo uses to
     * put a plain file where a folder is needed.
     */
    static File dir(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static File write(File dir, String name, String content) throws Exception {
        // The parent folders must exist first, because Files.writeString does not create them. The
        // mkdirs result is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        // Overwrites any file of the same name. Empty content gives a zero-length file, as
        // empty.mp4 needs. The File is returned so that callers can check exists() and length()
        // later.
        return Files.writeString(new File(dir, name).toPath(), content).toFile();
    }

    /** Idles the main looper until done (RxUtil work runs on an io thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds of about 20 ms, roughly two seconds, without failing. A
        // timeout therefore shows up only in the caller's next assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The sleep lets the io thread progress. Idling then runs whatever it posted back to
            // the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String started(Activity activity) {
        // Takes the next intent off the shadow's queue, so a second call sees the following start.
        // It throws a NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static <T> T row(RecyclerView rv, int position) {
        // Advancing the looper lets the RecyclerView lay out pending adapter changes, so that the
        // view holder at the position exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The cast is unchecked and T comes from the caller. A position that is not laid out
        // yields a null holder and a NullPointerException.
        return (T) DataBindingUtil.getBinding(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static ItemFileBindingImpl file(RecyclerView rv, int position) {
        return row(rv, position);
    }

    static ItemAlbumBinding cell(RecyclerView rv, int position) {
        return row(rv, position);
    }

    /**
     * Counts the adapter's items, not the children that are laid out, so rows off screen still
     * count.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    static int myFiles() {
        // A fresh OpenAlbumActivity rereads the public folder, which shows what a newly opened
        // screen would list after the test's changes.
        return count(Robolectric.buildActivity(OpenAlbumActivity.class).setup().get().mDataBinding.rvOpenAlbumList);
    }

    /** The device's MediaStore: video rows pointing at files. */
    public static class FakeMedia extends ContentProvider {
        /**
         * The list is static, so it is shared by every provider instance and every test.
         * deviceAlbum clears it before use.
         */
        static final List<File> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row fills three values, the path, the name and a fixed 65000.
            // MatrixCursor.addRow throws IllegalArgumentException unless the requested projection
            // has exactly three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Selection, arguments and sort order are ignored. Every file is returned, including
            // paths that no longer exist on disk.
            for (File f : rows) cursor.addRow(new Object[]{f.getPath(), f.getName(), 65000});
            return cursor;
        }

        /**
         * Returning true makes the provider usable. The write methods are no-ops that change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void myFilesDeleteAndMoveToPrivacyAndBack() throws Exception {
        // Four files are written, but the list is expected to show two, a.mp4 and b.mp4: empty.mp4
        // has no content and note.txt is not an .mp4.
        write(dir("work/video"), "a.mp4", "aa");
        write(dir("work/video"), "b.mp4", "bbb");
        write(dir("work/video"), "empty.mp4", "");
        write(dir("work/video"), "note.txt", "text");
        OpenAlbumActivity open = Robolectric.buildActivity(OpenAlbumActivity.class).setup().get();
        var o = open.mDataBinding;
        RecyclerView rv = o.rvOpenAlbumList;
        assertEquals(2, count(rv));
        // Row order is not assumed, so the path is taken from whatever row comes first.
        ItemFileBindingImpl first = file(rv, 0);
        String path = first.fileInfo.path;
        assertEquals(new File(path).getName(), first.nameText.getText().toString());
        // Outside selection mode the selector is hidden, and a click on the row plays its video.
        assertEquals(View.GONE, first.selectorImage.getVisibility());
        first.getRoot().performClick();
        assertEquals(VideoPlayActivity.class.getName(), started(open));
        // The player gets the file through its static play URL, not through an intent extra.
        assertEquals(path, VideoPlayActivity.videoPlayUrl);

        // The selector text switches on selection mode, which shows the bottom bar and the
        // selector on each row.
        o.tvOpenAlbumSelector.performClick();
        assertEquals(View.VISIBLE, o.llOpenAlbumBottom.getVisibility());
        assertEquals(View.VISIBLE, file(rv, 0).selectorImage.getVisibility());
        // With nothing selected, both delete and privacy only toast a prompt.
        o.btOpenAlbumDelete.performClick();
        assertEquals("请先选择要删除的视频", latestToast());
        o.btOpenAlbumPrivacy.performClick();
        assertEquals("请先选择要加密的视频", latestToast());
        // In selection mode a row click toggles that row's selection instead of playing it.
        file(rv, 0).getRoot().performClick();
        assertTrue(file(rv, 0).selectorImage.isSelected());
        o.btOpenAlbumDelete.performClick();
        assertEquals("删除成功", latestToast());
        // Delete removes the file from disk and drops its row from the list.
        assertFalse(new File(path).exists());
        assertEquals(1, count(rv));

        File other = new File(file(rv, 0).fileInfo.path);
        // The remaining video's length is saved so the round trip through the private folder can
        // be checked at the end.
        long length = other.length();
        o.ivOpenAlbumSelectAll.performClick();
        o.btOpenAlbumPrivacy.performClick();
        assertEquals("加密成功", latestToast());
        assertFalse(other.exists());
        assertEquals(1, dir("appPrivacy").list().length);
        // Once the list is empty, the no-data view shows, the bottom bar hides and the selector
        // text resets, so selection mode has been left.
        assertEquals(View.VISIBLE, o.tvOpenAlbumNoData.getVisibility());
        assertEquals(View.GONE, o.llOpenAlbumBottom.getVisibility());
        assertEquals("选择", o.tvOpenAlbumSelector.getText().toString());

        var p = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get().mDataBinding;
        assertEquals(1, count(p.rvPrivacyAlbumList));
        p.tvPrivacyAlbumSelector.performClick();
        file(p.rvPrivacyAlbumList, 0).getRoot().performClick();
        // On the private screen the same privacy button moves the selected file back to the public
        // folder.
        p.btPrivacyAlbumPrivacy.performClick();
        assertEquals("解密成功", latestToast());
        assertEquals(0, dir("appPrivacy").list().length);
        assertEquals(View.VISIBLE, p.tvPrivacyAlbumNoData.getVisibility());
        assertEquals(1, myFiles());
        // The restored video is found by skipping empty.mp4 and anything not ending in .mp4. Its
        // length must equal the length saved before it was hidden.
        assertEquals(length, dir("work/video").listFiles((d, n) -> !n.equals("empty.mp4") && n.endsWith(".mp4"))[0].length());
    }

    @Test
    public void emptyFolderShowsNoData() {
        // The folder exists but holds nothing. A selector click then only toasts, because there is
        // nothing to choose.
        dir("appPrivacy").mkdirs();
        var p = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get().mDataBinding;
        assertEquals(View.VISIBLE, p.tvPrivacyAlbumNoData.getVisibility());
        assertEquals(View.GONE, p.rvPrivacyAlbumList.getVisibility());
        p.tvPrivacyAlbumSelector.performClick();
        assertEquals("暂无视频可选择", latestToast());
    }

    /**
     * Seeds the media rows, registers FakeMedia under the media authority, which is MediaStore's,
     * and sets AlbumActivity's static flags. It then builds the screen and waits until its list
     * holds an item; when nothing ever appears, the wait ends after about two seconds without
     * failing.
     */
    static AlbumActivity deviceAlbum(int type, boolean permission, File... videos) throws Exception {
        // Cleared first, because the static list keeps the rows of any earlier call, including the
        // first call in deviceAlbumPlaysAndNeedsPermission.
        FakeMedia.rows.clear();
        FakeMedia.rows.addAll(List.of(videos));
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // Both statics are set before the build so that the activity's setup sees them.
        AlbumActivity.albumType = type;
        AlbumActivity.hasPermission = permission;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        await(() -> count(album.mDataBinding.albumRecycler) > 0);
        return album;
    }

    @Test
    public void deviceAlbumImportsSelectedVideos() throws Exception {
        File cache = dir("DCIM");
        File a = write(cache, "a.mp4", "aa"), b = write(cache, "b.mp4", "bbb");
        // In type 5 the test expects the selection bar and the per-cell selectors to show. The
        // middle row points at a file that does not exist.
        var d = deviceAlbum(5, true, a, new File(cache, "gone.mp4"), b).mDataBinding;
        List<SelectMediaEntity> list = ((AlbumAdapter) d.albumRecycler.getAdapter()).getData();
        // The row for the missing gone.mp4 is expected to be dropped, which leaves a and b.
        assertEquals(2, list.size());
        assertEquals(View.VISIBLE, d.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, cell(d.albumRecycler, 0).ivSelected.getVisibility());

        d.privacyButton.performClick();
        assertEquals("请先选择要移动的视频", latestToast());
        // Select-all toggles: the first click checks every item and the second click clears them
        // all.
        d.selectAllImage.performClick();
        assertTrue(list.get(0).isChecked() && list.get(1).isChecked());
        d.selectAllImage.performClick();
        assertFalse(list.get(0).isChecked() || list.get(1).isChecked());

        cell(d.albumRecycler, 0).ivSelected.performClick();
        assertTrue(cell(d.albumRecycler, 0).ivSelected.isSelected());
        // Moving to the public folder takes a out of DCIM and off the list, so b shifts to index
        // 0.
        d.openAlbumButton.performClick();
        assertEquals("已移动到公开文件", latestToast());
        assertFalse(a.exists());
        assertEquals(1, myFiles());
        assertEquals(b.getPath(), list.get(0).getPath());
        assertEquals(1, count(d.albumRecycler));
        // The remaining cell is selected again and moved to the private folder, which empties the
        // list.
        cell(d.albumRecycler, 0).ivSelected.performClick();
        d.privacyButton.performClick();
        assertEquals("已移动到私密文件", latestToast());
        assertFalse(b.exists());
        assertEquals(1, dir("appPrivacy").list().length);
        assertEquals(0, count(d.albumRecycler));
    }

    @Test
    public void aMoveThatFailsKeepsTheVideo() throws Exception {
        // A plain file named work sits where the work directory would go. Creating work/video
        // therefore fails, and so does the move.
        write(dir(""), "work", "a file where the folder goes");
        File a = write(dir("DCIM"), "a.mp4", "aa");
        var d = deviceAlbum(5, true, a).mDataBinding;
        d.selectAllImage.performClick();
        d.openAlbumButton.performClick();
        assertEquals("移动失败", latestToast());
        // When the move fails, the source file stays on disk and stays in the list.
        assertTrue(a.exists());
        assertEquals(1, count(d.albumRecycler));

        // Restoring from the private folder also targets work, so it fails for the same reason and
        // keeps the hidden file.
        File hidden = write(dir("appPrivacy"), "p.mp4", "pp");
        var p = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get().mDataBinding;
        p.tvPrivacyAlbumSelector.performClick();
        p.ivPrivacyAlbumSelectAll.performClick();
        p.btPrivacyAlbumPrivacy.performClick();
        assertEquals("解密失败", latestToast());
        assertTrue(hidden.exists());
        assertEquals(1, count(p.rvPrivacyAlbumList));
    }

    @Test
    public void deviceAlbumPlaysAndNeedsPermission() throws Exception {
        File a = write(dir("DCIM"), "a.mp4", "aa");
        // In type 4 there is no bottom bar and no selector, and tapping a thumbnail plays that
        // video.
        AlbumActivity album = deviceAlbum(4, true, a);
        assertEquals(View.GONE, album.mDataBinding.bottomLayout.getVisibility());
        ItemAlbumBinding cell = cell(album.mDataBinding.albumRecycler, 0);
        assertEquals(View.GONE, cell.ivSelected.getVisibility());
        cell.ivThumb.performClick();
        assertEquals(VideoPlayActivity.class.getName(), started(album));
        assertEquals(a.getPath(), VideoPlayActivity.videoPlayUrl);

        // Without permission the list stays empty, so this call's wait times out after about two
        // seconds. The no-permission image is shown in place of the list.
        album = deviceAlbum(4, false, a);
        assertEquals(View.VISIBLE, album.mDataBinding.noPermissionImage.getVisibility());
        assertEquals(View.GONE, album.mDataBinding.albumRecycler.getVisibility());
    }

    /** Starts ShotActivity and answers the camera app's capture with the result given. */
    static ShotActivity shoot(int result, Intent data) {
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        // The activity is expected to launch the video capture intent for a result during setup.
        // If it does not, this lookup is null and the test fails with a NullPointerException.
        Intent capture = shadowOf(shot).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Delivers the result code and data to the activity, as the camera app's return would.
        shadowOf(shot).receiveResult(capture, result, data);
        return shot;
    }

    @Test
    public void capturedVideoLandsInMyFiles() throws Exception {
        File video = write(dir("DCIM"), "cam.mp4", "video");
        // The result carries a file Uri to a video already written under DCIM.
        ShotActivity shot = shoot(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The import runs off the main thread, so the test waits until the activity is finishing.
        await(shot::isFinishing);
        assertEquals("视频已保存到我的文件", latestToast());
        File[] saved = dir("work/video").listFiles();
        assertEquals(1, saved.length);
        // Exactly one copy is expected in work/video, with the same length as the captured file.
        assertEquals(video.length(), saved[0].length());
        assertEquals(1, myFiles());
    }

    @Test
    public void cancelledCaptureImportsNothing() {
        // A cancelled capture finishes the activity at once and never creates work/video.
        assertTrue(shoot(Activity.RESULT_CANCELED, null).isFinishing());
        assertFalse(dir("work/video").exists());
    }
}
