// Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib, not served): a
// range bar over the video's length; dragging its left or right end reports the range in ms.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.listener.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {

    private final Paint paint = new Paint();
    private ClipVideoListener listener;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;
    private long totalTime;
    private long startTime;
    private long endTime;
    private boolean draggingLeft;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    /** Sets the video and the range shown; the flag and the rate of the real view are not used here. */
    public void setVideo(String videoPath, long totalTime, boolean flag, long startTime, long endTime, float rate) {
        this.totalTime = totalTime;
        this.startTime = startTime;
        this.endTime = endTime;
        invalidate();
    }

    private float x(long time) {
        return totalTime == 0 ? 0 : getWidth() * (float) time / totalTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(x(startTime), 0, x(endTime), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (totalTime <= 0 || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(event.getX() - x(startTime)) < Math.abs(event.getX() - x(endTime));
            return true;
        }
        long time = Math.max(0, Math.min(totalTime, (long) (event.getX() / getWidth() * totalTime)));
        if (draggingLeft) {
            startTime = Math.min(time, endTime);
        } else {
            endTime = Math.max(time, startTime);
        }
        invalidate();
        if (listener != null && mode == TrackModel.ClipMode.CLIP && clipVideoMode == TrackModel.ClipVideoMode.OPERATION) {
            if (draggingLeft) {
                listener.clipLeftSliderChange(totalTime, startTime, endTime, (long) x(startTime), (long) x(endTime));
            } else {
                listener.clipRightSliderChange(totalTime, startTime, endTime, (long) x(startTime), (long) x(endTime));
            }
        }
        return true;
    }
}
