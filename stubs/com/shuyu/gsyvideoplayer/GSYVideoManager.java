// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the one MediaPlayer all
// players share, the player showing it (listener), and the list row and tag it plays for.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import ysm.fullformat.player.R;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private GSYBaseVideoPlayer listener;
    /** The play position (list row) of the playing player, below 0 when none plays. */
    private int playPosition = -22;
    /** The play tag of the playing player. */
    private String playTag = "";

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public MediaPlayer player() {
        return player;
    }

    /** Back from window fullscreen: true when a fullscreen player was showing and is now closed. */
    public static boolean backFromWindowFull(Context context) {
        View full = CommonUtil.scanForActivity(context).findViewById(android.R.id.content).findViewById(R.id.full_id);
        if (full == null) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).clearFullscreen();
        return true;
    }

    /** Releases all videos: the media player stops and its player goes back to the start. */
    public static void releaseAllVideos() {
        INSTANCE.playTag = "";
        INSTANCE.playPosition = -22;
        if (INSTANCE.player != null) {
            INSTANCE.player.release();
            INSTANCE.player = null;
        }
        if (INSTANCE.listener != null) {
            INSTANCE.listener.setState(GSYBaseVideoPlayer.STATE_NORMAL);
            INSTANCE.listener = null;
        }
    }

    /** Starts url for p, after releasing whatever played; the source opens on the next main-loop turn. */
    public void prepare(GSYBaseVideoPlayer p, String url, int position, String tag) {
        releaseAllVideos();
        playPosition = position;
        playTag = tag;
        listener = p;
        final MediaPlayer mp = player = new MediaPlayer();
        mp.setOnPreparedListener(m -> listener.onPrepared());
        mp.setOnCompletionListener(m -> listener.onAutoCompletion());
        mp.setOnErrorListener((m, what, extra) -> {
            error();
            return true;
        });
        handler.post(() -> {
            if (player != mp) {
                return;
            }
            try {
                mp.setDataSource(p.getContext(), Uri.parse(url));
                listener.attachDisplay();
                mp.prepareAsync();
            } catch (Exception e) {
                error();
            }
        });
    }

    /** Hands the media player to another view of the same video (into and out of fullscreen). */
    public void setListener(GSYBaseVideoPlayer p) {
        listener = p;
        p.attachDisplay();
    }

    private void error() {
        GSYBaseVideoPlayer p = listener;
        player.release();
        player = null;
        listener = null;
        playPosition = -22;
        playTag = "";
        p.onError();
    }
}
