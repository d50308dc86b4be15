/*
 * Lets the user pick one video from a three-column grid and sends it on to an editing screen. The
 * caller sets the static fields before starting this screen. initData then loads the device video
 * list through RxUtil: the list is built in doBackground, entries whose file is gone are dropped,
 * and accept hands the result to the adapter. A tap marks one item as checked and remembers its
 * path and duration. Confirm then chooses where to go from selectVideoType and hasAgain.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import media.VideoListLoader;

import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> implements View.OnClickListener {
    /**
     * Static, so the values stay set across instances. Callers assign them before starting this
     * screen: 1 leads to VideoSpeedActivity, 3 to VideoTailorActivity, and anything else to the
     * split path.
     */
    public static int selectVideoType;
    /**
     * Decides in initView whether the no-permission layout or the video grid is shown.
     */
    public static boolean hasPermission;
    /**
     * Used only on the split path. When true, the choice is returned to the caller with setResult
     * instead of opening VideoSplitActivity.
     */
    public static boolean hasAgain;
    private String selectVideoPath;
    private long selectVideoDuration;
    /**
     * Index of the item currently checked. It starts at 0, so the first tap always clears item 0's
     * checked flag.
     */
    private int tmpPosition;
    private List<SelectMediaEntity> mSelectMediaEntityList;
    private AddVideoAdapter mAddVideoAdapter;


    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        if (hasPermission) {
            mDataBinding.noPermissionLayout.setVisibility(View.GONE);
            mDataBinding.rvSelectVideoList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.noPermissionLayout.setVisibility(View.VISIBLE);
            mDataBinding.rvSelectVideoList.setVisibility(View.GONE);
        }
        mSelectMediaEntityList = new ArrayList<>();
        tmpPosition = 0;
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.ivSelectVideoConfirm.setOnClickListener(this);
        mDataBinding.rvSelectVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAddVideoAdapter = new AddVideoAdapter();
        mDataBinding.rvSelectVideoList.setAdapter(mAddVideoAdapter);
        mAddVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                mSelectMediaEntityList.addAll(selectMediaEntities);
                // The adapter is given the activity's own list, so getItem positions in the click
                // handler refer to these filtered entries.
                mAddVideoAdapter.setNewInstance(mSelectMediaEntityList);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> allVideos = VideoListLoader.loadMedia(mContext, 2);
                // Drop entries whose file no longer exists
                for (int i = 0; i < allVideos.size(); i++) {
                    if (!FileUtils.isFileExists(FileUtils.getFileByPath(allVideos.get(i).getPath()))) {
                        // After a removal the next entry slides into slot i, so i is stepped back
                        // to check that slot again. Example: if entries 2 and 3 are both missing,
                        // removing 2 moves the old 3 into 2, i drops to 1, and the loop's i++
                        // checks slot 2 again.
                        allVideos.remove(i);
                        i--;
                    }
                }
                emitter.onNext(allVideos);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelectVideoBack:
                finish();
                break;
            default:
                // The confirm button has no case here and is passed to super.onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectVideoConfirm) {
            // selectVideoPath stays null until an item is tapped, so confirming with no selection
            // only shows a toast.
            if (TextUtils.isEmpty(selectVideoPath)) {
                ToastUtils.showShort(R.string.select_video_tips);
                return;
            }

            if (selectVideoType == 1) {
                VideoSpeedActivity.videoSpeedUrl = selectVideoPath;
                VideoSpeedActivity.videoSpeedTotalDuration = selectVideoDuration;
                startActivity(new Intent(mContext, VideoSpeedActivity.class));
            } else if (selectVideoType == 3) {
                VideoTailorActivity.videoTailorUrl = selectVideoPath;
                VideoTailorActivity.videoTailorTotalDuration = selectVideoDuration;
                startActivity(new Intent(mContext, VideoTailorActivity.class));
            } else {
                if (hasAgain) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("selectVideoPath", selectVideoPath);
                    // The duration is sent as text formatted with the mm:ss pattern, matching what
                    // VideoSplitActivity stores for its clips.
                    mIntent.putExtra("selectVideoTime", TimeUtils.millis2String(selectVideoDuration, "mm:ss"));
                    setResult(RESULT_OK, mIntent);
                } else {
                    VideoSplitActivity.videoSplitUrl = selectVideoPath;
                    VideoSplitActivity.videoSplitTotalDuration = selectVideoDuration;
                    startActivity(new Intent(mContext, VideoSplitActivity.class));
                }
            }
            // Reached on every branch after a valid selection, so the picker always closes once it
            // has passed the video on.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous selection before marking the new one, which keeps at most one item
        // checked. Tapping the checked item again clears it and then checks it again.
        mAddVideoAdapter.getItem(tmpPosition).setChecked(false);
        mAddVideoAdapter.getItem(position).setChecked(true);
        tmpPosition = position;
        mAddVideoAdapter.notifyDataSetChanged();
        selectVideoPath = mAddVideoAdapter.getItem(position).getPath();
        selectVideoDuration = mAddVideoAdapter.getItem(position).getDuration();
    }
}
