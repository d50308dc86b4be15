/*
 * Shows the video files stored in the appPrivacy folder and lets the user play one, or select
 * several to delete them or move them back to /work/video. initData builds mFileBeanList from the
 * folder once and gives it to mFileAdapter. After that, the handlers only flip isSelected on
 * entries, drop entries whose files were deleted or moved, and redraw through
 * notifyDataSetChanged. flag, isSelector, the selector label and the bottom bar switch together,
 * and an emptied list resets them all to browse mode.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.FileBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivityPrivacyAlbumBinding;
import flc.ast.utils.VideoFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

import ysm.fullformat.player.R;

/**
 * This is the counterpart of the work/video album. It lists the videos in the appPrivacy folder
 * under PathUtils.getInternalAppFilesPath(), and its privacy button sends the selected ones back to /work/video. flag works
 * the same way: 1 plays on tap, 2 toggles selection and shows the bottom bar. The value is
 * mirrored into mFileAdapter.sortMode after each change.
 */
public class PrivacyAlbumActivity extends BaseAc<ActivityPrivacyAlbumBinding> implements View.OnClickListener {
    /**
     * Built by initData; an entry is removed once its file has been deleted or copied out and
     * removed.
     */
    private List<FileBean> mFileBeanList;//本地视频列表
    /**
     * Set to 2 only by the selector button; initView and every empty-list reset put it back to 1.
     */
    private int flag;
    /**
     * Mirrors only the select-all button; tapping a row never updates it.
     */
    private boolean isSelectAll;
    /**
     * Flips together with the selector label and the bottom bar, telling the selector button which
     * way to switch.
     */
    private boolean isSelector;
    private FileAdapter mFileAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFileBeanList = new ArrayList<>();
        flag = 1;
        isSelector = false;
        isSelectAll = false;
        mDataBinding.ivPrivacyAlbumBack.setOnClickListener(this);
        mDataBinding.tvPrivacyAlbumSelector.setOnClickListener(this);
        mDataBinding.ivPrivacyAlbumSelectAll.setOnClickListener(this);
        mDataBinding.btPrivacyAlbumDelete.setOnClickListener(this);
        mDataBinding.btPrivacyAlbumPrivacy.setOnClickListener(this);
        //列表
        mDataBinding.rvPrivacyAlbumList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        mDataBinding.rvPrivacyAlbumList.setAdapter(mFileAdapter);
        // Browse mode at start, since flag was just set to 1.
        mFileAdapter.sortMode = flag;
        // Taps on rows are handled in onItemClickCallback, where flag picks between playback and
        // selection.
        mFileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        //目录不存在时不加载
        if (!FileUtils.isFileExists(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appPrivacy"))) {
            // If the folder is missing the adapter is never given data and keeps its state from
            // initView.
            return;
        }
        File dir = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appPrivacy");
        VideoFileFilter mediaFileFilter = new VideoFileFilter();
        //遍历获取目录下的文件
        List<File> videoList = FileUtils.listFilesInDirWithFilter(dir, mediaFileFilter, false);
        //是否有视频展示
        if (videoList.size() == 0) {
            // An empty scan shows the no-data text instead of the list.
            mDataBinding.tvPrivacyAlbumNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvPrivacyAlbumList.setVisibility(View.GONE);
        } else {
            mDataBinding.tvPrivacyAlbumNoData.setVisibility(View.GONE);
            mDataBinding.rvPrivacyAlbumList.setVisibility(View.VISIBLE);
            for (int i = 0; i < videoList.size(); i++) {
                // Entries for which FileUtils.getFileLength returns 0 are left out, so the shown list can be shorter
                // than videoList.
                if (FileUtils.getFileLength(videoList.get(i).getPath()) == 0) {
                    continue;
                }
                // The size label, the mm:ss duration and the yyyy/MM/dd last-modified date are
                // worked out once here; each entry starts unselected.
                mFileBeanList.add(new FileBean(videoList.get(i).getPath(), videoList.get(i).getName(), "大小：" + FileUtils.getSize(videoList.get(i)), TimeUtils.millis2String(MediaUtil.getDuration(videoList.get(i).getPath()), "mm:ss"), TimeUtils.millis2String(videoList.get(i) == null ? -1L : videoList.get(i).lastModified(), "yyyy/MM/dd"), false));
            }
        }
        // Runs for any existing folder, even an empty one, so the adapter always gets
        // mFileBeanList.
        mFileAdapter.setNewInstance(mFileBeanList);
    }

    @Override
    public void onClickCallback(View v) {
        // Handles the privacy button, whose id has no case in onClick.
        switch (v.getId()) {
            case R.id.btPrivacyAlbumPrivacy:
                // Checks first whether anything is selected, so with no selection only a hint is
                // shown and no file is copied or deleted.
                boolean isSelected = false;
                for (FileBean fileBean : mFileBeanList) {
                    if (fileBean.isSelected) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    // One failed copy turns the toast into 解密失败, even if other files moved back
                    // successfully.
                    boolean moved = true;
                    // Index loop with i-- because removing entry i shifts the next one into i.
                    // With [A, B selected, C selected], i=1 drops B and steps back to 1, then C at
                    // index 1 is dropped, leaving [A].
                    for (int i = 0; i < mFileBeanList.size(); i++) {
                        if (mFileBeanList.get(i).isSelected) {
                            // Each selected file gets its own newly requested destination path
                            // under /work/video.
                            String path = FileUtil.generateFilePath("/work/video", ".mp4");
                            // The old path is deleted only once the copy has succeeded; a failed
                            // copy keeps the file and its entry.
                            if (!FileUtils.copy(mFileBeanList.get(i).path, path)) {
                                moved = false;
                                continue;
                            }
                            FileUtils.delete(mFileBeanList.get(i).path);
                            mFileBeanList.remove(i);
                            i--;
                        }
                    }
                    // With no entries left, everything returns to browse mode and the empty
                    // message replaces the list and bottom bar.
                    if (mFileBeanList.size() == 0) {
                        mDataBinding.tvPrivacyAlbumSelector.setText("选择");
                        mDataBinding.tvPrivacyAlbumNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvPrivacyAlbumList.setVisibility(View.GONE);
                        mDataBinding.llPrivacyAlbumBottom.setVisibility(View.GONE);
                        isSelectAll = false;
                        isSelector = false;
                        mDataBinding.ivPrivacyAlbumSelectAll.setSelected(false);
                        flag = 1;
                    }
                    // Set again because the reset above can change flag.
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(moved ? "解密成功" : "解密失败");
                } else {
                    ToastUtils.showShort("请先选择要解密的视频");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Declared outside the switch and used only by the delete case.
        boolean isSelected;
        switch (v.getId()) {
            case R.id.ivPrivacyAlbumBack:
                finish();
                break;
            case R.id.tvPrivacyAlbumSelector:
                // With no videos there is nothing to select, so the mode stays unchanged.
                if (mFileBeanList.size() == 0) {
                    ToastUtils.showShort("暂无视频可选择");
                } else {
                    if (isSelector) {
                        isSelector = false;
                        mDataBinding.tvPrivacyAlbumSelector.setText("选择");
                        flag = 1;
                        mDataBinding.llPrivacyAlbumBottom.setVisibility(View.GONE);
                    } else {
                        isSelector = true;
                        mDataBinding.tvPrivacyAlbumSelector.setText("取消");
                        flag = 2;
                        mDataBinding.llPrivacyAlbumBottom.setVisibility(View.VISIBLE);
                    }
                    // sortMode is updated before notifyDataSetChanged so the rows redraw in the
                    // new mode.
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivPrivacyAlbumSelectAll:
                // Selects or clears every entry at once, replacing any choice made row by row.
                if (isSelectAll) {
                    isSelectAll = false;
                    mDataBinding.ivPrivacyAlbumSelectAll.setSelected(false);
                    for (FileBean fileBean : mFileBeanList) {
                        fileBean.isSelected = false;
                    }
                } else {
                    isSelectAll = true;
                    mDataBinding.ivPrivacyAlbumSelectAll.setSelected(true);
                    for (FileBean fileBean : mFileBeanList) {
                        fileBean.isSelected = true;
                    }
                }
                // Only the isSelected values change; flag and sortMode are left alone.
                mFileAdapter.notifyDataSetChanged();
                break;
            case R.id.btPrivacyAlbumDelete:
                isSelected = false;
                for (FileBean fileBean : mFileBeanList) {
                    if (fileBean.isSelected) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    // Same index walk as the move above; each selected file is deleted and its
                    // entry removed in the same pass.
                    for (int i = 0; i < mFileBeanList.size(); i++) {
                        if (mFileBeanList.get(i).isSelected) {
                            FileUtils.delete(mFileBeanList.get(i).path);
                            mFileBeanList.remove(i);
                            i--;
                        }
                    }
                    if (mFileBeanList.size() == 0) {
                        mDataBinding.tvPrivacyAlbumSelector.setText("选择");
                        mDataBinding.tvPrivacyAlbumNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvPrivacyAlbumList.setVisibility(View.GONE);
                        mDataBinding.llPrivacyAlbumBottom.setVisibility(View.GONE);
                        isSelectAll = false;
                        isSelector = false;
                        mDataBinding.ivPrivacyAlbumSelectAll.setSelected(false);
                        flag = 1;
                    }
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(R.string.delete_success);
                } else {
                    ToastUtils.showShort(R.string.delete_tips);
                }
                break;
            // The privacy button and any other id without a case here go to the base class
            // handler.
            default:
                super.onClick(v);
        }
    }

    //文件列表点击
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In browse mode the tapped video plays; its path and title are stored in
        // VideoPlayActivity's static fields before the activity starts.
        if (flag == 1) {
            VideoPlayActivity.videoPlayUrl = mFileAdapter.getItem(position).path;
            VideoPlayActivity.videoPlayTitle = mFileAdapter.getItem(position).name;
            startActivity(new Intent(mContext, VideoPlayActivity.class));
        } else {
            // In selection mode a tap toggles only that entry and does not touch isSelectAll.
            mFileAdapter.getItem(position).isSelected = !mFileAdapter.getItem(position).isSelected;
            mFileAdapter.notifyDataSetChanged();
        }
    }
}
