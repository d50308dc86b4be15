/*
 * Builds an ordered list of video clips, previews them one after another in a VideoView, and joins
 * them into a single video. The list starts with the clip named in the static fields. Further
 * clips are added by opening SelectVideoActivity with hasAgain set and reading its result. A clip
 * can be swapped with the one after it. currentPlayPosition tracks which clip the VideoView holds
 * and is adjusted on swaps. A Handler loop refreshes the time label every 500 ms while playing.
 * Confirm passes the paths, in list order, to the merge service. On success, the output is copied
 * to public storage in the background, and the private file is then deleted.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.VideoSplitBean;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import provider.VideoMergeServiceProvider;

import service.ClipCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> implements View.OnClickListener, VideoSplitAdapter.ViewClickListener {
    /**
     * Static inputs set by SelectVideoActivity before it opens this screen, and read once in
     * initView to make the first clip.
     */
    public static String videoSplitUrl;
    public static long videoSplitTotalDuration;
    /**
     * Index in mVideoSplitBeanList of the clip currently loaded in the VideoView, and the clip
     * whose duration the time label shows.
     */
    private int currentPlayPosition;
    private VideoSplitAdapter mVideoSplitAdapter;
    /**
     * Shared by this activity and VideoSplitAdapter, so changes to the order made here are shown
     * once notifyDataSetChanged is called.
     */
    private List<VideoSplitBean> mVideoSplitBeanList;
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mVideoSplitBeanList = new ArrayList<>();
        currentPlayPosition = 0;
        // A clip's duration is kept as mm:ss text, so the label is built by joining strings rather
        // than from numbers.
        mVideoSplitBeanList.add(new VideoSplitBean(videoSplitUrl, TimeUtils.millis2String(videoSplitTotalDuration, "mm:ss"), false));
        mDataBinding.tvVideoSplitTime.setText("00:00/" + mVideoSplitBeanList.get(currentPlayPosition).duration);
        mDataBinding.videoView.setVideoPath(mVideoSplitBeanList.get(currentPlayPosition).path);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops the label loop before the clip changes; the next clip starts it again.
                stopTime();
                // After the last clip, the label, the play icon and the position are reset to the
                // first clip. After any other clip, the next one starts.
                if (currentPlayPosition == mVideoSplitBeanList.size() - 1) {
                    currentPlayPosition = 0;
                    mDataBinding.tvVideoSplitTime.setText("00:00/" + mVideoSplitBeanList.get(currentPlayPosition).duration);
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.setVideoPath(mVideoSplitBeanList.get(currentPlayPosition).path);
                    mDataBinding.videoView.seekTo(1);
                } else {
                    // Continue with the next clip in the list
                    currentPlayPosition += 1;
                    mDataBinding.tvVideoSplitTime.setText("00:00/" + mVideoSplitBeanList.get(currentPlayPosition).duration);
                    mDataBinding.videoView.setVideoPath(mVideoSplitBeanList.get(currentPlayPosition).path);
                    mDataBinding.videoView.start();
                    startTime();
                }
            }
        });
        mDataBinding.ivVideoSplitBack.setOnClickListener(this);
        mDataBinding.ivVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        mDataBinding.rvVideoSplit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoSplitAdapter = new VideoSplitAdapter(mContext, mVideoSplitBeanList);
        mDataBinding.rvVideoSplit.setAdapter(mVideoSplitAdapter);
        // The adapter reports its clicks through this field, which leads to onViewClick.
        mVideoSplitAdapter.listener = this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                finish();
                break;
            case R.id.ivVideoSplitPlay:
                // Toggles playback. The play icon is set to aazt while playing and to aabf when
                // paused, and the label loop runs only while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoSplitConfirm) {
            // Paths are collected in the current list order, so swaps made by the user decide the
            // order of the merged video.
            ArrayList<String> inputList = new ArrayList<>();
            for (VideoSplitBean videoSplitBean : mVideoSplitBeanList) {
                inputList.add(videoSplitBean.path);
            }
            showDialog("正在拼接视频0%");
            VideoMergeServiceProvider.service.merge(inputList, new ClipCallback() {
                @Override
                public void onProgress(int progress) {
                    // Each progress report calls showDialog again with the new percentage.
                    showDialog("正在拼接视频" + progress + "%");
                }

                @Override
                public void onSuccess(String outPath) {
                    // The copy runs in doBackground, and accept runs only after the copy has been
                    // emitted. This is why the private output file is deleted only after the
                    // public copy is made.
                    RxUtil.create(new RxUtil.Callback<Uri>() {
                        @Override
                        public void accept(Uri uri) {
                            dismissDialog();
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.show("视频拼接成功，已保存到相册");
                            FileUtils.delete(outPath);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<Uri> emitter) {
                            // The returned Uri is passed to accept, but accept does not use it.
                            emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath));
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    dismissDialog();
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("视频拼接失败，请换个视频尝试");
                }
            });
        }
    }

    @Override
    public void onViewClick(int type, View view, int position, List<VideoSplitBean> videoSplitBeans) {
        switch (type) {
            case 1:
                SelectVideoActivity.selectVideoType = 2;
                SelectVideoActivity.hasPermission = true;
                SelectVideoActivity.hasAgain = true;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 100);
                break;
            case 2:
                if (view.getId() == R.id.ivVideoSplitImage) {
                    stopTime();
                    // Jumps straight to the tapped clip and starts playing it, with the label
                    // reset to 00:00.
                    currentPlayPosition = position;
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.tvVideoSplitTime.setText("00:00/" + mVideoSplitBeanList.get(currentPlayPosition).duration);
                    mDataBinding.videoView.setVideoPath(mVideoSplitBeanList.get(currentPlayPosition).path);
                    mDataBinding.videoView.start();
                    startTime();
                } else if (view.getId() == R.id.ivVideoSplitChange) {
                    // Reordering swaps a clip with the one after it, so it needs at least two
                    // clips.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort("最少要有两个视频才能替换视频顺序");
                    } else if (position == mVideoSplitBeanList.size() - 1) {
                        ToastUtils.showShort("该视频为最后一个，无法替换视频顺序");
                    } else {
                        Collections.swap(mVideoSplitBeanList, position, position + 1);
                        // The playing clip keeps playing, at its new place in the order.
                        if (currentPlayPosition == position) {
                            currentPlayPosition++;
                        } else if (currentPlayPosition == position + 1) {
                            // Example: while clip 2 is playing, swapping positions 1 and 2 moves
                            // it to index 1, so currentPlayPosition goes from 2 to 1.
                            currentPlayPosition--;
                        }
                        mVideoSplitAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the picker started in onViewClick. The extras are the ones
        // SelectVideoActivity sets in its hasAgain branch, and the time is already in mm:ss form.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String selectVideoPath = data.getStringExtra("selectVideoPath");
            String selectVideoTime = data.getStringExtra("selectVideoTime");
            // New clips go to the end of the list, and so to the end of the merged video.
            mVideoSplitBeanList.add(new VideoSplitBean(selectVideoPath, selectVideoTime, false));
            mVideoSplitAdapter.notifyDataSetChanged();
        }
    }

    private void startTime() {
        // Runs the task at once, and the task then posts itself again every 500 ms until stopTime
        // removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the pending post ends the self-rescheduling loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Refreshes the playback time label every half second while playing
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Shows the VideoView's current position against the stored duration text of the clip
            // at currentPlayPosition.
            mDataBinding.tvVideoSplitTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss") + "/" + mVideoSplitBeanList.get(currentPlayPosition).duration);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop, which would otherwise keep posting itself after the activity is
        // destroyed.
        stopTime();
    }
}
