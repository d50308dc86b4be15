/*
 * Draws a 3-by-4 number pad itself and turns touches into digits. The constructor derives key
 * spacing and hit centres from the screen size, and onDraw paints labels near those centres.
 * onTouchEvent picks a key on ACTION_DOWN and acts on it on ACTION_UP. Keys are delivered by
 * casting the listener to InputPasswordActivity.KeyboardListener and calling its activity's
 * setText or deleteText, so only that listener type works.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import flc.ast.activity.InputPasswordActivity.KeyboardListener;

import ysm.fullformat.player.R;

public class NumericKeyboard extends View {

    public interface OnNumberClickListener {
        void onNumberClick(String number);

        void onNumberRemoveClick();
    }

    public float keyWidth = 0, keyHeight = 0;
    public final float[] columnX = new float[3];
    public final float[] rowY = new float[4];
    public OnNumberClickListener listener;
    /**
     * -1 means no key is under the finger, 0 to 9 are digits, and 10 is the cancel key at the
     * bottom right.
     */
    public int pressedKey = -1;

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getScreenSize returns ints, so both divisions truncate before the float is stored. For
        // 1080 by 2340 pixels, keyWidth = 270 and keyHeight = (2340 - 780) / 9 = 173. That gives
        // column centres 280, 550, 820 and row centres 198, 468, 738, 1008. Rows are spaced by
        // keyWidth, not keyHeight.
        keyWidth = getScreenSize(context)[0] / 4;
        keyHeight = (getScreenSize(context)[1] - getScreenSize(context)[1]/3) / 9;

        // 第一列
        columnX[0] = keyWidth + 10;
        // 第二列
        columnX[1] = keyWidth * 2 + 10;
        // 第三列
        columnX[2] = keyWidth * 3 + 10;
        // 第一行
        rowY[0] = keyHeight + 40 - 15;
        // 第二行
        rowY[1] = keyWidth + keyHeight + 40 - 15;
        // 第三行
        rowY[2] = keyWidth * 2 + keyHeight + 40 - 15;
        // 第四行
        rowY[3] = keyWidth * 3 + keyHeight + 40 - 15;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x0 = event.getX();
                float y0 = event.getY();

                // A key is hit inside a 140-pixel square centred on its column and row point, with
                // the column matched first and then the row. The left column has no bottom-row
                // key. A touch outside every square leaves pressedKey unchanged, which is -1 after
                // the last UP or CANCEL.
                if (x0 >= columnX[0] - 70 && x0 <= columnX[0] + 70) {
                    if (y0 >= rowY[0] - 70 && y0 <= rowY[0] + 70) {
                        pressedKey = 1;
                    } else if (y0 >= rowY[1] - 70 && y0 <= rowY[1] + 70) {
                        pressedKey = 4;
                    } else if (y0 >= rowY[2] - 70 && y0 <= rowY[2] + 70) {
                        pressedKey = 7;
                    }
                } else if (x0 >= columnX[1] - 70 && x0 <= columnX[1] + 70) {
                    if (y0 >= rowY[0] - 70 && y0 <= rowY[0] + 70) {
                        pressedKey = 2;
                    } else if (y0 >= rowY[1] - 70 && y0 <= rowY[1] + 70) {
                        pressedKey = 5;
                    } else if (y0 >= rowY[2] - 70 && y0 <= rowY[2] + 70) {
                        pressedKey = 8;
                    } else if (y0 >= rowY[3] - 70 && y0 <= rowY[3] + 70) {
                        pressedKey = 0;
                    }
                } else if (x0 >= columnX[2] - 70 && x0 <= columnX[2] + 70) {
                    if (y0 >= rowY[0] - 70 && y0 <= rowY[0] + 70) {
                        pressedKey = 3;
                    } else if (y0 >= rowY[1] - 70 && y0 <= rowY[1] + 70) {
                        pressedKey = 6;
                    } else if (y0 >= rowY[2] - 70 && y0 <= rowY[2] + 70) {
                        pressedKey = 9;
                    } else if (y0 >= rowY[3] - 70 && y0 <= rowY[3] + 70) {
                        pressedKey = 10;
                    }
                }
                announce(R.string.numeric_keyboard_down);
                // Returning true from DOWN keeps the view receiving the rest of the gesture,
                // including UP.
                return true;
            case MotionEvent.ACTION_UP:
                invalidate();
                // A key is sent only when a listener is set and DOWN landed on a key. Digits go to
                // the activity as one-character strings.
                if (listener != null && pressedKey != -1) {
                    // 10 is the cancel key, which deletes the last digit
                    if (pressedKey == 10) {
                        ((KeyboardListener) listener).activity.deleteText();
                    }
                    else {
                        ((KeyboardListener) listener).activity.setText("" + pressedKey);
                    }
                }
                // Resetting here makes the next gesture start with no key, even if its DOWN misses
                // every square.
                pressedKey = -1;
                announce(R.string.numeric_keyboard_up);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the key without sending anything.
                pressedKey = -1;
                announce(R.string.numeric_keyboard_cancel);
                return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }


    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Returns the default display's full size in pixels as {width, height}.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * The description is set just long enough for the TYPE_VIEW_SELECTED event to carry the given
     * string to accessibility services. It is then cleared so the view keeps no lasting
     * description.
     */
    public final void announce(int id) {
        setContentDescription(getContext().getString(id));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels have their left edge at keyWidth per column and their baseline at keyHeight + 20
        // plus keyWidth per row. Each hit centre therefore sits 10 px right of its label's start
        // and 5 px below its baseline. Changing these offsets without the ones in the constructor
        // moves labels away from their hit squares.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        paint.setStrokeWidth(2);
        canvas.drawText("1", keyWidth, keyHeight + 20, paint);
        canvas.drawText("2", keyWidth * 2, keyHeight + 20, paint);
        canvas.drawText("3", keyWidth * 3, keyHeight + 20, paint);
        canvas.drawText("4", keyWidth, keyHeight + 20 + keyWidth, paint);
        canvas.drawText("5", keyWidth * 2, keyHeight + 20 + keyWidth, paint);
        canvas.drawText("6", keyWidth * 3, keyHeight + 20 + keyWidth, paint);
        canvas.drawText("7", keyWidth, keyWidth * 2 + (keyHeight + 20), paint);
        canvas.drawText("8", keyWidth * 2, keyWidth * 2 + (keyHeight + 20), paint);
        canvas.drawText("9", keyWidth * 3, keyWidth * 2 + (keyHeight + 20), paint);
        canvas.drawText("0", keyWidth * 2, keyWidth * 3 + (keyHeight + 20), paint);
        canvas.drawText("取消", keyWidth * 3, keyWidth * 3 + (keyHeight + 20), paint);
    }

    /**
     * The listener set here is cast to KeyboardListener on every UP that has a key.
     */
    public void setOnNumberClick(OnNumberClickListener listener) {
        this.listener = listener;
    }
}
