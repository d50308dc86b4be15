package flc.ast.activity;

import static flc.ast.activity.PasswordTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.stark.picselect.entity.SelectMediaEntity;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ItemAlbumBinding;
import flc.ast.databinding.ItemFileBindingImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /** utilcodex keeps the first test's Application; the app's start hands it the current one. */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    static File work() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "work/video");
    }

    static File privacy() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "appPrivacy");
    }

    /** The device's MediaStore: video rows pointing at files. */
    public static class FakeMedia extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(new Object[]{row[0], new File(row[0]).getName(), row[1]});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static File write(File dir, String name, String content) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static View row(RecyclerView rv, int position) {
        frame();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static ItemFileBindingImpl fileRow(RecyclerView rv, int position) {
        return DataBindingUtil.getBinding(row(rv, position));
    }

    @Test
    public void myFilesDeleteAndMoveToPrivacyAndBack() throws IOException {
        write(work(), "a.mp4", "aa");
        write(work(), "b.mp4", "bbb");
        write(work(), "empty.mp4", "");
        write(work(), "note.txt", "text");
        OpenAlbumActivity open = Robolectric.buildActivity(OpenAlbumActivity.class).setup().get();
        RecyclerView rv = open.mDataBinding.rvOpenAlbumList;
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, open.mDataBinding.tvOpenAlbumNoData.getVisibility());
        ItemFileBindingImpl first = fileRow(rv, 0);
        String path = first.fileInfo.path;
        assertEquals(new File(path).getName(), first.nameText.getText().toString());
        assertTrue(first.sizeText.getText().toString().startsWith("大小："));
        assertEquals(View.GONE, first.selectorImage.getVisibility());
        first.getRoot().performClick();
        assertEquals(VideoPlayActivity.class.getName(), started(open));
        assertEquals(path, VideoPlayActivity.videoPlayUrl);

        open.mDataBinding.tvOpenAlbumSelector.performClick();
        assertEquals(View.VISIBLE, open.mDataBinding.llOpenAlbumBottom.getVisibility());
        assertEquals(View.VISIBLE, fileRow(rv, 0).selectorImage.getVisibility());
        open.mDataBinding.btOpenAlbumDelete.performClick();
        assertEquals("请先选择要删除的视频", latestToast());
        open.mDataBinding.btOpenAlbumPrivacy.performClick();
        assertEquals("请先选择要加密的视频", latestToast());
        fileRow(rv, 0).getRoot().performClick();
        assertTrue(fileRow(rv, 0).selectorImage.isSelected());
        open.mDataBinding.btOpenAlbumDelete.performClick();
        assertEquals("删除成功", latestToast());
        assertFalse(new File(path).exists());
        assertEquals(1, rv.getAdapter().getItemCount());

        String other = fileRow(rv, 0).fileInfo.path;
        long otherLength = new File(other).length();
        open.mDataBinding.ivOpenAlbumSelectAll.performClick();
        open.mDataBinding.btOpenAlbumPrivacy.performClick();
        assertEquals("加密成功", latestToast());
        assertFalse(new File(other).exists());
        assertEquals(1, privacy().list().length);
        assertEquals(View.VISIBLE, open.mDataBinding.tvOpenAlbumNoData.getVisibility());
        assertEquals(View.GONE, open.mDataBinding.llOpenAlbumBottom.getVisibility());
        assertEquals("选择", open.mDataBinding.tvOpenAlbumSelector.getText().toString());

        PrivacyAlbumActivity privacy = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        RecyclerView prv = privacy.mDataBinding.rvPrivacyAlbumList;
        assertEquals(1, prv.getAdapter().getItemCount());
        privacy.mDataBinding.tvPrivacyAlbumSelector.performClick();
        fileRow(prv, 0).getRoot().performClick();
        privacy.mDataBinding.btPrivacyAlbumPrivacy.performClick();
        assertEquals("解密成功", latestToast());
        assertEquals(0, privacy().list().length);
        assertEquals(View.VISIBLE, privacy.mDataBinding.tvPrivacyAlbumNoData.getVisibility());

        open = Robolectric.buildActivity(OpenAlbumActivity.class).setup().get();
        assertEquals(1, open.mDataBinding.rvOpenAlbumList.getAdapter().getItemCount());
        assertEquals(otherLength, new File(fileRow(open.mDataBinding.rvOpenAlbumList, 0).fileInfo.path).length());
    }

    @Test
    public void emptyFolderShowsNoData() {
        privacy().mkdirs();
        PrivacyAlbumActivity privacy = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, privacy.mDataBinding.tvPrivacyAlbumNoData.getVisibility());
        assertEquals(View.GONE, privacy.mDataBinding.rvPrivacyAlbumList.getVisibility());
        privacy.mDataBinding.tvPrivacyAlbumSelector.performClick();
        assertEquals("暂无视频可选择", latestToast());
        assertEquals(View.GONE, privacy.mDataBinding.llPrivacyAlbumBottom.getVisibility());
    }

    static List<SelectMediaEntity> openDeviceAlbum(int type, boolean permission, AlbumActivity[] out, File... videos) throws InterruptedException {
        FakeMedia.rows.clear();
        for (File video : videos) FakeMedia.rows.add(new String[]{video.getPath(), "65000"});
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        AlbumActivity.albumType = type;
        AlbumActivity.hasPermission = permission;
        out[0] = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        AlbumAdapter adapter = (AlbumAdapter) out[0].mDataBinding.albumRecycler.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter.getData();
    }

    static ItemAlbumBinding cell(AlbumActivity album, int position) {
        return DataBindingUtil.getBinding(row(album.mDataBinding.albumRecycler, position));
    }

    @Test
    public void deviceAlbumImportsSelectedVideos() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File a = write(dir, "a.mp4", "aa");
        File b = write(dir, "b.mp4", "bbb");
        AlbumActivity[] out = new AlbumActivity[1];
        List<SelectMediaEntity> list = openDeviceAlbum(5, true, out, a, new File(dir, "gone.mp4"), b);
        AlbumActivity album = out[0];
        assertEquals(2, list.size());
        assertEquals(View.VISIBLE, album.mDataBinding.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, cell(album, 0).ivSelected.getVisibility());

        album.mDataBinding.privacyButton.performClick();
        assertEquals("请先选择要移动的视频", latestToast());
        album.mDataBinding.selectAllImage.performClick();
        assertTrue(list.get(0).isChecked() && list.get(1).isChecked());
        album.mDataBinding.selectAllImage.performClick();
        assertFalse(list.get(0).isChecked() || list.get(1).isChecked());

        cell(album, 0).ivSelected.performClick();
        assertTrue(list.get(0).isChecked());
        assertTrue(cell(album, 0).ivSelected.isSelected());
        album.mDataBinding.openAlbumButton.performClick();
        assertEquals("已移动到公开文件", latestToast());
        assertFalse(a.exists());
        assertEquals(1, work().list().length);
        cell(album, 0).ivSelected.performClick();
        cell(album, 1).ivSelected.performClick();
        album.mDataBinding.privacyButton.performClick();
        assertEquals("已移动到私密文件", latestToast());
        assertFalse(b.exists());
        assertEquals(1, privacy().list().length);
        OpenAlbumActivity open = Robolectric.buildActivity(OpenAlbumActivity.class).setup().get();
        assertEquals(1, open.mDataBinding.rvOpenAlbumList.getAdapter().getItemCount());
    }

    @Test
    public void deviceAlbumPlaysAndNeedsPermission() throws Exception {
        File a = write(RuntimeEnvironment.getApplication().getCacheDir(), "a.mp4", "aa");
        AlbumActivity[] out = new AlbumActivity[1];
        assertEquals(1, openDeviceAlbum(4, true, out, a).size());
        assertEquals(View.GONE, out[0].mDataBinding.bottomLayout.getVisibility());
        assertEquals(View.GONE, cell(out[0], 0).ivSelected.getVisibility());
        cell(out[0], 0).ivThumb.performClick();
        assertEquals(VideoPlayActivity.class.getName(), started(out[0]));
        assertEquals(a.getPath(), VideoPlayActivity.videoPlayUrl);

        openDeviceAlbum(4, false, out, a);
        assertEquals(View.VISIBLE, out[0].mDataBinding.noPermissionImage.getVisibility());
        assertEquals(View.GONE, out[0].mDataBinding.albumRecycler.getVisibility());
    }
}
