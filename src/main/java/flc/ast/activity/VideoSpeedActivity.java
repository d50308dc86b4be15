/*
 * Lets the user preview a video and save a copy at a chosen speed. The preview is a VideoView with
 * a play/pause button, and a handler runnable refreshes the position label every 500 ms while it
 * plays. A horizontal list offers the speeds, with one item checked, and speedPosition points at
 * that item. Confirming calls VideoMergeServiceProvider.service.speed. Progress updates the shared
 * dialog, and on success the output is copied to public storage in the background before the
 * private file is deleted.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.VideoSpeedBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import provider.VideoMergeServiceProvider;
import service.ClipCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

/**
 * Saves a copy of the video at videoSpeedUrl, played at the speed picked from the list, to public
 * storage. Both static fields must be set before this screen is created.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> implements View.OnClickListener {

    /**
     * Each list row is built from these values in this order. Example: 0.5f gets the label "0.5X"
     * and 1.0f gets "1.0X".
     */
    private static final float[] SPEEDS = {1.0f, 0.5f, 0.75f, 1.5f, 2.0f};

    /**
     * These fields are read in initView and when the user confirms, so the opener must set them
     * first.
     */
    public static String videoSpeedUrl;
    /**
     * This is the total length in ms and is used only for the label. Example: 95000 gives "01:35".
     */
    public static long videoSpeedTotalDuration;

    /**
     * The handler is created in initView on the main thread, so the label runnable also runs
     * there.
     */
    private Handler mHandler;
    private VideoSpeedAdapter mVideoSpeedAdapter;
    /**
     * This must always index the checked item, because a click unchecks whatever item it points
     * at.
     */
    private int speedPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        // The label starts at "00:00/" followed by the total length.
        mDataBinding.tvVideoSpeedTime.setText("00:00" + "/" + TimeUtils.millis2String(videoSpeedTotalDuration, "mm:ss"));

        mDataBinding.videoView.setVideoPath(videoSpeedUrl);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mDataBinding.tvVideoSpeedTime.setText("00:00" + "/" + TimeUtils.millis2String(videoSpeedTotalDuration, "mm:ss"));
                mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabf);
                // When playback ends, the preview goes back to its start, the label is reset, the
                // icon shows play again and the label timer stops.
                player.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoSpeedBack.setOnClickListener(this);
        mDataBinding.ivVideoSpeedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        mDataBinding.rvVideoSpeed.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoSpeedAdapter = new VideoSpeedAdapter();
        mDataBinding.rvVideoSpeed.setAdapter(mVideoSpeedAdapter);
        mVideoSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<VideoSpeedBean> list = new ArrayList<>();
        for (int i = 0; i < SPEEDS.length; i++) {
            // Only the item at defaultIndex starts out checked.
            list.add(new VideoSpeedBean(SPEEDS[i] + "X", SPEEDS[i], i == VideoSpeedAdapter.defaultIndex));
        }
        // This keeps speedPosition in step with the initially checked item.
        speedPosition = VideoSpeedAdapter.defaultIndex;
        mVideoSpeedAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one speed is checked at a time.
        mVideoSpeedAdapter.getItem(speedPosition).checked = false;
        // Clicking the item that is already checked unchecks it and checks it again, so nothing
        // changes.
        mVideoSpeedAdapter.getItem(position).checked = true;
        speedPosition = position;
        mVideoSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoSpeedConfirm) {
            // The dialog starts at 0%, and onProgress then rewrites its percentage.
            showDialog("视频变速中0%");
            ClipCallback callback = new ClipCallback() {
                @Override
                public void onFailure(String message) {
                    // A failure closes the dialog and shows a centred toast.
                    dismissDialog();
                    ToastUtils utils = new ToastUtils();
                    utils.setGravity(Gravity.CENTER, 0, 0);
                    utils.show("视频变速失败，请换个视频尝试");
                }

                @Override
                public void onProgress(int progress) {
                    showDialog("视频变速中" + progress + "%");
                }

                @Override
                public void onSuccess(String path) {
                    // The copy to public storage runs in the background, and the dialog stays open
                    // until accept.
                    RxUtil.create(new RxUtil.Callback<Uri>() {
                        @Override
                        public void doBackground(ObservableEmitter<Uri> emitter) {
                            emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, path));
                        }

                        @Override
                        public void accept(Uri uri) {
                            dismissDialog();
                            ToastUtils utils = new ToastUtils();
                            utils.setGravity(Gravity.CENTER, 0, 0);
                            utils.show("视频变速成功，已保存到相册");
                            // The private output is deleted once the copy step has finished.
                            FileUtils.delete(path);
                        }
                    });
                }
            };
            // The speed passed on is the speed of the checked item.
            VideoMergeServiceProvider.service.speed(videoSpeedUrl, mVideoSpeedAdapter.getItem(speedPosition).speed, callback);
        }
    }

    /** Refreshes the "position/total" label every 500 ms until stopTime removes it. */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSpeedTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss") + "/" + TimeUtils.millis2String(videoSpeedTotalDuration, "mm:ss"));
            // The runnable reschedules itself every 500 ms until stopTime removes the pending run.
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post runs the first update at once, not after 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedBack:
                finish();
                break;
            case R.id.ivVideoSpeedPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                // Other clicks, such as confirm, go through BaseAc.onClick to onClickCallback.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from touching the binding after the screen is
        // gone.
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen comes back, the preview is moved to its start. The icon and the timer
        // are left as they were.
        mDataBinding.videoView.seekTo(1);
    }
}
