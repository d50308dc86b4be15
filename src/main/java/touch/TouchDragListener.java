/*
 * Lets the user drag a video player around a FrameLayout by changing its left and top margins.
 * ACTION_DOWN records where the finger landed and its offset from the current margins. ACTION_MOVE
 * applies that offset to the new finger position and clamps the margins to 0..maxLeft and
 * 0..maxTop. ACTION_UP consumes the event only when the finger moved at least 5 px, so a drag is
 * not also taken as a tap.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class TouchDragListener implements View.OnTouchListener {

    public GSYBaseVideoPlayer player;

    public int maxLeft, maxTop;

    public TouchDragListener(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.player = player;

    }

    /**
     * Screen position of the last ACTION_DOWN, used on ACTION_UP to tell a drag from a tap.
     */
    public int downRawX, downRawY;
    /**
     * Finger position minus the margins at ACTION_DOWN. For example, a down at x 300 with
     * leftMargin 100 gives 200, so moving to 450 sets leftMargin to 250.
     */
    public int offsetX, offsetY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        //获取子View手机移动状态
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                int upY = Math.abs(downRawY - rawY);
                int upX = Math.abs(downRawX - rawX);
                return upY >= 5 || upX >= 5;
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                // The player must sit in a FrameLayout, or this cast fails.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
                offsetX = rawX - params.leftMargin;
                offsetY = rawY - params.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                params = (FrameLayout.LayoutParams) player.getLayoutParams();
                params.leftMargin = rawX - offsetX;
                params.topMargin = rawY - offsetY;
                // Upper limits are applied before the lower ones, so if maxLeft or maxTop is
                // negative, the margin ends at 0.
                if (params.leftMargin >= maxLeft) {
                    params.leftMargin = maxLeft;
                }
                if (params.topMargin >= maxTop) {
                    params.topMargin = maxTop;
                }
                if (params.leftMargin <= 0) {
                    params.leftMargin = 0;
                }
                if (params.topMargin <= 0) {
                    params.topMargin = 0;
                }
                //更新当前位置的控件布局对象。
                player.setLayoutParams(params);
        }
        // Down and move return false, so the view still handles those events itself.
        return false;
    }
}
