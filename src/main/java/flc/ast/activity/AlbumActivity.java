/*
 * Lists device videos in a three-column grid and lets the user tick some of them. Ticked files can
 * be moved into a "/work/video" folder or an "/appPrivacy" folder, and in play mode the grid only
 * plays them. Callers set the static albumType and hasPermission before starting the screen,
 * because initView reads both. initData fills mSelectMediaEntityList through RxUtil, and the
 * adapter is given that same list, so moves that remove entries from it show in the grid after
 * notifyDataSetChanged. Tapping a thumbnail passes its path and title to VideoPlayActivity through
 * that activity's static fields.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.VideoListLoader;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> implements View.OnClickListener {

    /**
     * Read in initView: 4 selects play mode, which shows the play title and hides the bottom bar
     * holding the move buttons. Any other value shows the import title and the bar. The value is
     * also copied to the adapter.
     */
    public static int albumType; // 4 播放视频

    /**
     * When false, initView shows only the no-permission image and hides the grid, and the bottom
     * bar's visibility is left as the layout sets it.
     */
    public static boolean hasPermission = false;

    private AlbumAdapter mAlbumAdapter;
    /**
     * State of the select-all button: each press flips it and pushes the new value to every
     * entry's checked flag.
     */
    private boolean isSelectAll;

    /**
     * Backing list for the grid, shared with the adapter through setNewInstance. An entry is
     * removed here once its file has been moved.
     */
    private List<SelectMediaEntity> mSelectMediaEntityList;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        if (albumType == 4) {
            mDataBinding.titleText.setText(getString(R.string.album_play_title));
        } else {
            mDataBinding.titleText.setText(getString(R.string.album_import_title));
        }

        if (hasPermission) {
            mDataBinding.noPermissionImage.setVisibility(View.GONE);
            mDataBinding.albumRecycler.setVisibility(View.VISIBLE);
            if (albumType == 4) {
                mDataBinding.bottomLayout.setVisibility(View.GONE);
            } else {
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.noPermissionImage.setVisibility(View.VISIBLE);
            mDataBinding.albumRecycler.setVisibility(View.GONE);
        }

        mSelectMediaEntityList = new ArrayList<>();
        isSelectAll = false;
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.selectAllImage.setOnClickListener(this);
        mDataBinding.openAlbumButton.setOnClickListener(this);
        mDataBinding.privacyButton.setOnClickListener(this);

        mDataBinding.albumRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.albumRecycler.setAdapter(mAlbumAdapter);
        mAlbumAdapter.albumType = albumType;
        // Taps on these two child views reach this activity as item-child clicks: the image plays
        // the video and the selector toggles its tick.
        mAlbumAdapter.addChildClickViewIds(R.id.ivAlbumImage, R.id.ivAlbumSelector);
        mAlbumAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The second argument is passed as given, and the result may hold entries whose
                // file no longer exists; the loop below drops those.
                List<SelectMediaEntity> selectedData = VideoListLoader.loadMedia(mContext, 2);
                for (int i = 0; i < selectedData.size(); i++) {
                    if (!FileUtils.isFileExists(FileUtils.getFileByPath(selectedData.get(i).getPath()))) {
                        // Removing an entry shifts the next one into index i, so i steps back to
                        // check it. For [missing, b], missing is removed at 0, i goes to -1, and
                        // the next pass checks b at 0.
                        selectedData.remove(i);
                        i--;
                    }
                }
                emitter.onNext(selectedData);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectedData) {
                // The loaded entries are appended to the existing list rather than replacing it,
                // so the adapter keeps the same instance that the move handlers edit.
                mSelectMediaEntityList.addAll(selectedData);
                mAlbumAdapter.setNewInstance(mSelectMediaEntityList);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAlbumBack:
                finish();
                break;
            case R.id.ivAlbumSelectAll:
                // Both branches set every entry to the new value of isSelectAll. The button's
                // selected state and a full redraw follow.
                if (isSelectAll) {
                    isSelectAll = false;
                    for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
                        selectMediaEntity.setChecked(isSelectAll);
                    }
                } else {
                    isSelectAll = true;
                    for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
                        selectMediaEntity.setChecked(isSelectAll);
                    }
                }
                mDataBinding.selectAllImage.setSelected(isSelectAll);
                mAlbumAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        boolean isSelect;
        switch (view.getId()) {
            case R.id.btAlbumOpen:
                // A first pass only checks whether anything is ticked, so an empty selection gets
                // a prompt instead of the move loop.
                isSelect = false;
                for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
                    if (selectMediaEntity.isChecked()) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    boolean moved = true;
                    for (int i = 0; i < mSelectMediaEntityList.size(); i++) {
                        if (mSelectMediaEntityList.get(i).isChecked()) {
                            // Each ticked file gets its own destination from
                            // FileUtil.generateFilePath, under "/work/video" with an ".mp4"
                            // suffix.
                            String desPath = FileUtil.generateFilePath("/work/video", ".mp4");
                            if (FileUtils.move(mSelectMediaEntityList.get(i).getPath(), desPath)) {
                                // A moved entry leaves the list, and i steps back so the entry
                                // shifted into its slot is still checked. An entry whose move
                                // fails stays in the list, still ticked.
                                mSelectMediaEntityList.remove(i);
                                i--;
                            } else {
                                // One failure is enough for the toast to report failure, even if
                                // other files moved.
                                moved = false;
                            }
                        }
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(moved ? "已移动到公开文件" : "移动失败");
                } else {
                    ToastUtils.showShort("请先选择要移动的视频");
                }
                break;
            case R.id.btAlbumPrivacy:
                isSelect = false;
                for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
                    if (selectMediaEntity.isChecked()) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    boolean moved = true;
                    for (int i = 0; i < mSelectMediaEntityList.size(); i++) {
                        if (mSelectMediaEntityList.get(i).isChecked()) {
                            // Same flow as the open case, except that the destination folder is
                            // "/appPrivacy" and the success message differs.
                            String desPath = FileUtil.generateFilePath("/appPrivacy", ".mp4");
                            if (FileUtils.move(mSelectMediaEntityList.get(i).getPath(), desPath)) {
                                mSelectMediaEntityList.remove(i);
                                i--;
                            } else {
                                moved = false;
                            }
                        }
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(moved ? "已移动到私密文件" : "移动失败");
                } else {
                    ToastUtils.showShort("请先选择要移动的视频");
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivAlbumImage:
                // The path and title go through VideoPlayActivity's static fields, which are set
                // before that activity is started.
                VideoPlayActivity.videoPlayUrl = mAlbumAdapter.getItem(position).getPath();
                VideoPlayActivity.videoPlayTitle = mAlbumAdapter.getItem(position).getMediaName();
                startActivity(new Intent(mContext, VideoPlayActivity.class));
                break;
            case R.id.ivAlbumSelector:
                // Toggles only this entry's tick, then redraws the whole grid.
                mAlbumAdapter.getItem(position).setChecked(!mAlbumAdapter.getItem(position).isChecked());
                mAlbumAdapter.notifyDataSetChanged();
              break;
        }
    }
}
