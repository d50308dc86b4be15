// Stand-in for GSYVideoPlayer's player view (not served): a SurfaceView showing the shared
// MediaPlayer of GSYVideoManager, with a title, back, start and fullscreen button, a thumb shown
// until it plays, window fullscreen in a copy of this view, and events sent to the all-callback.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import ysm.fullformat.player.R;

/**
 * This stub plays through Android's MediaPlayer on a SurfaceView, whereas the library's player
 * renders to a TextureView by default and uses its own player engines.
 */
public class GSYBaseVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 5, STATE_ERROR = 7, STATE_COMPLETE = 6;

    protected final SurfaceView surface;
    protected final FrameLayout thumbBox;
    protected final TextView titleView;
    protected final ImageView backButton, startButton, fullscreenButton;
    protected String url, title;
    protected int playPosition = -22, state = STATE_NORMAL, pausePosition, downX, downPosition;
    protected String playTag = "";
    protected boolean touchWiget, lockLand, surfaceReady;
    protected VideoAllCallBack callback;
    /** In a fullscreen copy: the player it was opened from. */
    protected GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        top.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * This stub ignores cacheWithPlay and always returns true, whereas in the library the flag
     * makes the video play through its cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setThumbImageView(View view) {
        thumbBox.removeAllViews();
        thumbBox.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public int getCurrentState() {
        return state;
    }

    public boolean isIfCurrentIsFullscreen() {
        return smallPlayer != null;
    }

    /** The fullscreen player while one shows, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        View full = CommonUtil.scanForActivity(getContext()).findViewById(R.id.full_id);
        return full != null ? (GSYBaseVideoPlayer) full : this;
    }

    public void startPlayLogic() {
        setState(STATE_PREPARING);
        if (callback != null) {
            callback.onStartPrepared(url, title, this);
        }
        GSYVideoManager.instance().prepare(this, url, playPosition, playTag);
    }

    public void onVideoPause() {
        MediaPlayer mp = GSYVideoManager.instance().player();
        if (state == STATE_PLAYING && GSYVideoManager.instance().listener() == this) {
            pausePosition = mp.getCurrentPosition();
            mp.pause();
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        MediaPlayer mp = GSYVideoManager.instance().player();
        if (state == STATE_PAUSE && GSYVideoManager.instance().listener() == this) {
            if (seek) {
                mp.seekTo(pausePosition);
            }
            mp.start();
            setState(STATE_PLAYING);
        }
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(R.id.full_id);
        full.smallPlayer = this;
        full.setUp(url, false, title);
        full.callback = callback;
        full.playTag = playTag;
        full.playPosition = playPosition;
        full.lockLand = lockLand;
        full.touchWiget = touchWiget;
        full.backButton.setVisibility(VISIBLE);
        full.backButton.setOnClickListener(v -> full.clearFullscreen());
        full.fullscreenButton.setOnClickListener(v -> full.clearFullscreen());
        full.setState(state);
        // This stub ignores the actionBar flag, whereas the library's player hides the activity's
        // action bar when the flag is set.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(full);
        }
        if (callback != null) {
            callback.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    /** In a fullscreen copy: closes it and gives the video back to the player it came from. */
    public void clearFullscreen() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        smallPlayer.setState(state);
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(smallPlayer);
        }
        if (callback != null) {
            callback.onQuitFullscreen(url, title, smallPlayer);
        }
    }

    public void setState(int state) {
        this.state = state;
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbBox.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
    }

    /** The manager's media player has its source ready: play it. */
    public void onPrepared() {
        GSYVideoManager.instance().player().start();
        setState(STATE_PLAYING);
        if (callback != null) {
            callback.onPrepared(url, title, this);
        }
    }

    public void onAutoCompletion() {
        setState(STATE_COMPLETE);
        if (callback != null) {
            callback.onAutoComplete(url, title, this);
        }
    }

    public void onError() {
        setState(STATE_ERROR);
        if (callback != null) {
            callback.onPlayError(url, title, this);
        }
    }

    /** Shows the manager's media player on this view's surface, once there is one. */
    public void attachDisplay() {
        if (surfaceReady) {
            GSYVideoManager.instance().player().setDisplay(surface.getHolder());
        }
    }

    private void clickStart() {
        if (state == STATE_PLAYING) {
            onVideoPause();
            if (callback != null) {
                if (smallPlayer != null) callback.onClickStopFullscreen(url, title, this); else callback.onClickStop(url, title, this);
            }
        } else if (state == STATE_PAUSE) {
            onVideoResume(false);
            if (callback != null) {
                if (smallPlayer != null) callback.onClickResumeFullscreen(url, title, this); else callback.onClickResume(url, title, this);
            }
        } else if (state != STATE_PREPARING) {
            if (callback != null) {
                callback.onClickStartIcon(url, title, this);
            }
            startPlayLogic();
        }
    }

    /** With touch gestures on, a sideways drag seeks through the video. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only a sideways seek applied on release, whereas the library's player
        // also seeks while dragging and changes volume and brightness with vertical drags.
        MediaPlayer mp = GSYVideoManager.instance().player();
        if (!touchWiget || mp == null || GSYVideoManager.instance().listener() != this || (state != STATE_PLAYING && state != STATE_PAUSE)) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downPosition = mp.getCurrentPosition();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 20f) {
            int to = Math.max(0, Math.min(mp.getDuration(), downPosition + (int) ((event.getX() - downX) / getWidth() * mp.getDuration())));
            mp.seekTo(to);
            if (callback != null) {
                callback.onTouchScreenSeekPosition(url, title, this);
            }
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (GSYVideoManager.instance().listener() == this) {
            attachDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().player().setDisplay(null);
        }
    }
}
