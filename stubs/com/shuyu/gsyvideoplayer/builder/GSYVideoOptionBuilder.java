// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (not served): collects a
// player's options and sets them on a player in build. Auto rotation, the fullscreen animation and
// the fullscreen lock button are not drawn by the stand-in player, so those setters keep nothing.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoOptionBuilder {

    private String url, title, playTag = "";
    private boolean cacheWithPlay, touchWiget = true, lockLand;
    private int playPosition = -22;
    private VideoAllCallBack callback;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    /**
     * The library's builder keeps this flag and applies it to the player in build, but this stub
     * drops it, as it also drops the full-animation and lock-full flags below.
     */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setUp(url, cacheWithPlay, title);
        player.setIsTouchWiget(touchWiget);
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
        player.setLockLand(lockLand);
        player.setVideoAllCallBack(callback);
    }
}
