/*
 * Checks that TouchDragListener moves a player by changing its FrameLayout margins and keeps them
 * within limits. The player is 200 by 120 at margins (20, 30); a drag from (50, 60) to (150, 110)
 * moves it by 100 and 50 to margins (120, 80). A move far to (900, -300) is clamped, giving a left
 * margin of 300, the limit passed to the constructor, and a top margin of 0, and the final
 * ACTION_UP is consumed.
 */
package touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchDragListenerTest {

    @Test
    public void dragMovesThePlayerButKeepsItWithinItsBounds() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(context);
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 120);
        params.leftMargin = 20;
        params.topMargin = 30;
        frame.addView(player, params);
        TouchDragListener listener = new TouchDragListener(player, 300, 400);

        listener.onTouch(player, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        listener.onTouch(player, MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 150, 110, 0));
        assertEquals(120, ((FrameLayout.LayoutParams) player.getLayoutParams()).leftMargin);
        assertEquals(80, ((FrameLayout.LayoutParams) player.getLayoutParams()).topMargin);

        listener.onTouch(player, MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 900, -300, 0));
        assertEquals(300, ((FrameLayout.LayoutParams) player.getLayoutParams()).leftMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) player.getLayoutParams()).topMargin);
        assertTrue(listener.onTouch(player, MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 900, -300, 0)));
    }
}
