/*
 * Shows the video files of one app folder as a list, and lets the user play one or select several
 * to delete or move them to the appPrivacy folder. initData scans the folder once and puts a
 * FileBean for each file into mFileBeanList, then hands that list to mFileAdapter. The click
 * handlers then change the isSelected flags on those entries, remove entries after a file
 * operation, and call notifyDataSetChanged so the rows redraw. flag, isSelector, the selector text
 * and the bottom bar change together, and whenever the list runs empty all of them go back to
 * browse mode.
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
import flc.ast.databinding.ActivityOpenAlbumBinding;
import flc.ast.utils.VideoFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

import ysm.fullformat.player.R;

/**
 * Lists the videos found in the work/video folder under PathUtils.getInternalAppFilesPath(). With flag 1, tapping a row plays
 * it. With flag 2, tapping a row toggles its selection, and the bottom bar with the delete and
 * privacy actions is shown. flag is copied into mFileAdapter.sortMode after each change so the
 * rows draw in the matching mode.
 */
public class OpenAlbumActivity extends BaseAc<ActivityOpenAlbumBinding> implements View.OnClickListener {
    /**
     * Filled once by initData; entries are taken out here as soon as their file has been deleted
     * or moved away.
     */
    private List<FileBean> mFileBeanList;//本地视频列表
    /**
     * 1 means browse, where a tap plays the row, and 2 means selection mode; only the selector
     * button sets 2, while initView and the empty-list resets set 1.
     */
    private int flag;
    /**
     * Follows only the select-all button; a tap on a single row never changes it.
     */
    private boolean isSelectAll;
    /**
     * Changes together with the selector text (选择/取消) and the bottom bar's visibility, so the
     * button knows which way to toggle.
     */
    private boolean isSelector;
    private FileAdapter mFileAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_open_album;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFileBeanList = new ArrayList<>();
        flag = 1;
        isSelector = false;
        isSelectAll = false;
        mDataBinding.ivOpenAlbumBack.setOnClickListener(this);
        mDataBinding.tvOpenAlbumSelector.setOnClickListener(this);
        mDataBinding.ivOpenAlbumSelectAll.setOnClickListener(this);
        mDataBinding.btOpenAlbumDelete.setOnClickListener(this);
        mDataBinding.btOpenAlbumPrivacy.setOnClickListener(this);
        //列表
        mDataBinding.rvOpenAlbumList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        mDataBinding.rvOpenAlbumList.setAdapter(mFileAdapter);
        // The adapter starts in browse mode because flag was set to 1 just above.
        mFileAdapter.sortMode = flag;
        // Row taps arrive in onItemClickCallback, which reads flag to decide between playing and
        // selecting.
        mFileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        //目录不存在时不加载
        if (!FileUtils.isFileExists(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/video"))) {
            // With no folder, setNewInstance is skipped and the adapter stays as it was created in
            // initView.
            return;
        }
        File dir = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/video");
        VideoFileFilter mediaFileFilter = new VideoFileFilter();
        //遍历获取目录下的文件
        List<File> videoList = FileUtils.listFilesInDirWithFilter(dir, mediaFileFilter, false);
        //是否有视频展示
        if (videoList.size() == 0) {
            // No file passed the filter, so the empty message replaces the list.
            mDataBinding.tvOpenAlbumNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvOpenAlbumList.setVisibility(View.GONE);
        } else {
            mDataBinding.tvOpenAlbumNoData.setVisibility(View.GONE);
            mDataBinding.rvOpenAlbumList.setVisibility(View.VISIBLE);
            for (int i = 0; i < videoList.size(); i++) {
                // Entries for which FileUtils.getFileLength returns 0 are skipped, so mFileBeanList can hold fewer
                // items than videoList.
                if (FileUtils.getFileLength(videoList.get(i).getPath()) == 0) {
                    continue;
                }
                // Each row stores the path, the file name, a size label, the duration formatted as
                // mm:ss, the last-modified date as yyyy/MM/dd, and starts unselected.
                mFileBeanList.add(new FileBean(videoList.get(i).getPath(), videoList.get(i).getName(), "大小：" + FileUtils.getSize(videoList.get(i)), TimeUtils.millis2String(MediaUtil.getDuration(videoList.get(i).getPath()), "mm:ss"), TimeUtils.millis2String(videoList.get(i) == null ? -1L : videoList.get(i).lastModified(), "yyyy/MM/dd"), false));
            }
        }
        // Called whenever the folder exists, even when nothing was found, so the adapter always
        // receives mFileBeanList.
        mFileAdapter.setNewInstance(mFileBeanList);
    }

    @Override
    public void onClickCallback(View v) {
        // Handles the privacy button; onClick has no case for its id.
        switch (v.getId()) {
            case R.id.btOpenAlbumPrivacy:
                // This first pass only checks whether anything is selected, so an empty selection
                // shows a hint and leaves every file untouched.
                boolean isSelected = false;
                for (FileBean fileBean : mFileBeanList) {
                    if (fileBean.isSelected) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    // Stays true only if every selected copy succeeds; a single failure makes the
                    // toast report failure even when other files were moved.
                    boolean moved = true;
                    // Walks by index because entries are removed inside the loop: after remove(i)
                    // the next entry slides into slot i, and i-- makes the loop check it. For [A
                    // selected, B selected, C], A goes and i returns to 0, then B goes, and C
                    // stays at index 0.
                    for (int i = 0; i < mFileBeanList.size(); i++) {
                        if (mFileBeanList.get(i).isSelected) {
                            // A new destination path under /appPrivacy is requested for each
                            // selected file.
                            String path = FileUtil.generateFilePath("/appPrivacy", ".mp4");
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
                    // Once nothing is left, the screen returns to browse mode with the list and
                    // bottom bar hidden, matching what a fresh empty folder shows.
                    if (mFileBeanList.size() == 0) {
                        mDataBinding.tvOpenAlbumSelector.setText("选择");
                        mDataBinding.tvOpenAlbumNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvOpenAlbumList.setVisibility(View.GONE);
                        mDataBinding.llOpenAlbumBottom.setVisibility(View.GONE);
                        isSelectAll = false;
                        isSelector = false;
                        mDataBinding.ivOpenAlbumSelectAll.setSelected(false);
                        flag = 1;
                    }
                    // Set again here because the reset above may have changed flag.
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(moved ? "加密成功" : "加密失败");
                } else {
                    ToastUtils.showShort("请先选择要加密的视频");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Declared once for the switch and used only by the delete case.
        boolean isSelected;
        switch (v.getId()) {
            case R.id.ivOpenAlbumBack:
                finish();
                break;
            case R.id.tvOpenAlbumSelector:
                // Selection mode can't be entered while the list is empty.
                if (mFileBeanList.size() == 0) {
                    ToastUtils.showShort("暂无视频可选择");
                } else {
                    if (isSelector) {
                        isSelector = false;
                        mDataBinding.tvOpenAlbumSelector.setText("选择");
                        flag = 1;
                        mDataBinding.llOpenAlbumBottom.setVisibility(View.GONE);
                    } else {
                        isSelector = true;
                        mDataBinding.tvOpenAlbumSelector.setText("取消");
                        flag = 2;
                        mDataBinding.llOpenAlbumBottom.setVisibility(View.VISIBLE);
                    }
                    // sortMode is updated before the redraw so the rows are drawn in the new mode.
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivOpenAlbumSelectAll:
                // Select-all applies to every entry, overriding any rows the user picked by hand.
                if (isSelectAll) {
                    isSelectAll = false;
                    mDataBinding.ivOpenAlbumSelectAll.setSelected(false);
                    for (FileBean fileBean : mFileBeanList) {
                        fileBean.isSelected = false;
                    }
                } else {
                    isSelectAll = true;
                    mDataBinding.ivOpenAlbumSelectAll.setSelected(true);
                    for (FileBean fileBean : mFileBeanList) {
                        fileBean.isSelected = true;
                    }
                }
                // Only the selection flags change here; flag and sortMode stay as they are.
                mFileAdapter.notifyDataSetChanged();
                break;
            case R.id.btOpenAlbumDelete:
                isSelected = false;
                for (FileBean fileBean : mFileBeanList) {
                    if (fileBean.isSelected) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    // Same index walk as the privacy move, except that each selected file is
                    // deleted and its entry dropped in the same step.
                    for (int i = 0; i < mFileBeanList.size(); i++) {
                        if (mFileBeanList.get(i).isSelected) {
                            FileUtils.delete(mFileBeanList.get(i).path);
                            mFileBeanList.remove(i);
                            i--;
                        }
                    }
                    if (mFileBeanList.size() == 0) {
                        mDataBinding.tvOpenAlbumSelector.setText("选择");
                        mDataBinding.tvOpenAlbumNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvOpenAlbumList.setVisibility(View.GONE);
                        mDataBinding.llOpenAlbumBottom.setVisibility(View.GONE);
                        isSelectAll = false;
                        isSelector = false;
                        mDataBinding.ivOpenAlbumSelectAll.setSelected(false);
                        flag = 1;
                    }
                    mFileAdapter.sortMode = flag;
                    mFileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(R.string.delete_success);
                } else {
                    ToastUtils.showShort(R.string.delete_tips);
                }
                break;
            // Ids without a case here, such as the privacy button, are passed on to the base class
            // handler.
            default:
                super.onClick(v);
                break;
        }
    }

    //文件列表点击
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In browse mode the tapped row is played; its path and title are handed over through
        // static fields of VideoPlayActivity, set before the activity starts.
        if (flag == 1) {
            VideoPlayActivity.videoPlayUrl = mFileAdapter.getItem(position).path;
            VideoPlayActivity.videoPlayTitle = mFileAdapter.getItem(position).name;
            startActivity(new Intent(mContext, VideoPlayActivity.class));
        } else {
            // In selection mode a tap flips that one entry only and leaves isSelectAll as it was.
            mFileAdapter.getItem(position).isSelected = !mFileAdapter.getItem(position).isSelected;
            mFileAdapter.notifyDataSetChanged();
        }
    }
}
