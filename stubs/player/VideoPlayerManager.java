// Stand-in for GSYVideoPlayer's release-all entry (not served): releases the shared media player.
package player;

import u4.c;

public class VideoPlayerManager {
    public static void releaseAllVideos() {
        c.d();
    }
}
