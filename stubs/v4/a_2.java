// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (R8 name v4.a_2, not served): collects a
// player's options and sets them on a player in build. Auto rotation, the fullscreen animation and
// the fullscreen lock button are not drawn by the stand-in player, so those setters keep nothing.
package v4;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import callback.VideoStateCallback;

public class a_2 {

    private String url, title, playTag = "";
    private boolean cacheWithPlay, touchWiget = true, lockLand;
    private int playPosition = -22;
    private VideoStateCallback callback;

    public a_2 setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
        return this;
    }

    public a_2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public a_2 setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public a_2 setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public a_2 setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public a_2 setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public a_2 setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public a_2 setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public a_2 setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public a_2 setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public a_2 setVideoAllCallBack(VideoStateCallback callback) {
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
