/*
 * Plays a video and lets the user choose a clip range on a bottom track view, then clips that
 * range and saves the result to the public gallery. initView reads two static fields, the URL and
 * total duration, into both the track view and the video view. The clip slider callbacks store the
 * range, and the confirm button hands it to the merge service. The play button toggles playback
 * and a self-reposting timer task that keeps the elapsed/total label current.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoTailorBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.banshengyanyu.bottomtrackviewlib.listener.ClipVideoListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import provider.VideoMergeServiceProvider;
import service.ClipCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements View.OnClickListener, ClipVideoListener {

    /**
     * Created in initView on the main thread; startTime, stopTime and the timer task all use this
     * one handler.
     */
    private Handler mHandler;
    /**
     * Clip range from the latest clip slider callback. Both values stay 0 until one fires, and the
     * confirm check depends on that.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    /**
     * Static inputs that callers must set before this activity starts; initView and the confirm
     * path read them and never reset them.
     */
    public static long videoTailorTotalDuration;
    public static String videoTailorUrl;

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoTailorConfirm) {
            // Both zero means no clip slider has reported a range yet, so a toast is shown and no
            // clip starts.
            if (tailorEndTime == 0 && tailorStartTime == 0) {
                ToastUtils.showShort("请先拖动底部裁剪条，对视频先进行裁剪");
            } else {
                // The dialog opens at 0% before the clip starts. onProgress shows it again with
                // the new percentage, and both onFailure and the copy's accept close it.
                showDialog("视频裁剪中0%");
                ClipCallback callback = new ClipCallback() {
                    @Override
                    public void onFailure(String message) {
                        dismissDialog();
                        ToastUtils utils = new ToastUtils();
                        utils.setGravity(Gravity.CENTER, 0, 0);
                        utils.show("视频裁剪失败，请换个视频尝试");
                    }

                    @Override
                    public void onProgress(int progress) {
                        showDialog("视频裁剪中" + progress + "%");
                    }

                    @Override
                    public void onSuccess(String path) {
                        // The clipped file at path is copied to public storage in doBackground.
                        // Only after accept gets the resulting Uri is the dialog closed and path
                        // deleted, so the copy never reads a deleted file.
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
                                utils.show("视频裁剪成功，已保存到相册");
                                FileUtils.delete(path);
                            }
                        });
                    }
                };
                // Clips the static source URL over the last reported range; every outcome comes
                // back only through the callback above.
                VideoMergeServiceProvider.service.clip(videoTailorUrl, tailorStartTime, tailorEndTime, callback);
            }
        }
    }

    /**
     * Writes elapsed/total as mm:ss, then reposts itself after 500 ms, so it runs until stopTime
     * removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTailorTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss") + "/" + TimeUtils.millis2String(videoTailorTotalDuration, "mm:ss"));

            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // Posts with no delay, so the label updates at once and then every 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any pending run of the task, which ends its repost chain.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The crop and split slider callbacks do nothing. Only the two clip slider callbacks below
     * store a range.
     */
    @Override
    public void cropFirstLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void cropFirstRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void cropSecondLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void cropSecondRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void splitFirstSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void splitSecondSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {

    }

    @Override
    public void clipLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {
        // Either clip slider replaces both ends, so the stored range always matches the most
        // recent drag.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the timer task can touch views.
        mHandler = new Handler();
        mDataBinding.tvVideoTailorTime.setText("00:00" + "/" + TimeUtils.millis2String(videoTailorTotalDuration, "mm:ss"));

        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.setVideo(
                videoTailorUrl,
                videoTailorTotalDuration,
                true,
                0L,
                videoTailorTotalDuration,
                1.0f);
        mDataBinding.trackView.setClipVideoListener(this);

        mDataBinding.videoView.setVideoPath(videoTailorUrl);
        // Seeks to 1 ms so the view starts positioned at the beginning; onResume and the
        // completion handler do the same.
        mDataBinding.videoView.seekTo(1);

        // At the end of playback, resets the label to 00:00, swaps the icon back, rewinds and
        // stops the timer, so the label does not keep showing the final position.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mDataBinding.tvVideoTailorTime.setText("00:00" + "/" + TimeUtils.millis2String(videoTailorTotalDuration, "mm:ss"));
                mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabf);
                player.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoTailorBack.setOnClickListener(this);
        mDataBinding.ivVideoTailorConfirm.setOnClickListener(this);
        mDataBinding.ivVideoTailorPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The confirm button has no case here and goes to super.onClick through the default
        // branch.
        switch (v.getId()) {
            case R.id.ivVideoTailorBack:
                finish();
                break;
            case R.id.ivVideoTailorPlay:
                // Toggles playback. The timer runs only while playing, so each start is paired
                // with a stop in pause, completion or destroy.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.pause();

                    stopTime();
                } else {
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aazt);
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
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repost chain so the task does not go on touching views of a destroyed
        // activity.
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }
}
