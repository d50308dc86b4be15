/*
 * Robolectric tests for the password flow: setting a password with a security question, entering
 * it on a numeric keypad, and resetting it by answering the question. Stored values are read
 * through SPUtil under the keys password, problem and answer. Toasts are read with latestToast,
 * which AlbumsTest shares. press turns a key number into a touch on the keypad's drawn cell, so
 * the keypad's columnX and rowY arrays must already be filled by layout.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import flc.ast.view.NumericKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** blankj ToastUtils shows its text in a custom toast view. */
    static String latestToast() {
        // Idles first so a queued toast gets shown. If no toast exists, the following chain throws
        // a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Touches the keypad where it draws the key: digits, 10 = cancel. */
    static void press(NumericKeyboard kb, int key) {
        // Maps a key to a cell in a three-column grid: keys 1 to 9 become cells 0 to 8, key 0
        // becomes cell 10 and key 10 becomes cell 11. For example, key 5 is cell 4, which is
        // column 1, row 1, and key 0 is column 1, row 3.
        int cell = key == 0 ? 10 : key == 10 ? 11 : key - 1;
        // A down and an up at the same point make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, kb.columnX[cell % 3], kb.rowY[cell / 3], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setThenEnterPassword() {
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        var s = set.mDataBinding;
        s.etSetPassword.setText("123456");
        s.etSetPasswordAgain.setText("123456");
        // One refresh moves to the question that the test later expects to be stored.
        s.ivSetPasswordRefresh.performClick();
        s.etSetPasswordAnswer.setText("home");
        s.tvSetPasswordConfirm.performClick();
        assertEquals("123456", SPUtil.getString(app, "password", ""));
        assertEquals("我第一次旅游的地方？", SPUtil.getString(app, "problem", ""));
        assertEquals("home", SPUtil.getString(app, "answer", ""));
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(InputPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(set.isFinishing());

        InputPasswordActivity input = Robolectric.buildActivity(InputPasswordActivity.class, next).setup().get();
        var in = input.mDataBinding;
        // The sixth digit is 9 instead of 6, so the entry is rejected and nothing is started.
        for (int key : new int[]{1, 2, 3, 4, 5, 9}) press(in.keyboard, key);
        assertEquals("密码不正确，请重新输入", latestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        // Key 10 removes the last digit: the sixth box is cleared and the fifth still shows 5.
        press(in.keyboard, 10);
        assertEquals("", in.pwdInput6.getTextContent());
        assertEquals("5", in.pwdInput5.getTextContent());
        // Typing 6 completes the correct password, which opens the private album and finishes this
        // screen.
        press(in.keyboard, 6);
        assertEquals(PrivacyAlbumActivity.class.getName(), AlbumsTest.started(input));
        assertTrue(input.isFinishing());

        // Built without an intent, the screen still offers the forgot-password link.
        input = Robolectric.buildActivity(InputPasswordActivity.class).setup().get();
        input.mDataBinding.forgetText.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), AlbumsTest.started(input));
    }

    @Test
    public void setPasswordErrorsAndQuestions() {
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        var s = set.mDataBinding;
        // The checks are expected in this order: empty password, mismatched repeat, missing
        // answer. Nothing is stored until all of them pass.
        s.tvSetPasswordConfirm.performClick();
        assertEquals("请输入密码", latestToast());
        s.etSetPassword.setText("123456");
        s.etSetPasswordAgain.setText("123450");
        s.tvSetPasswordConfirm.performClick();
        assertEquals("密码不正确，请重新输入", latestToast());
        s.etSetPasswordAgain.setText("123456");
        s.tvSetPasswordConfirm.performClick();
        assertEquals("请输入密保答案", latestToast());
        assertEquals("", SPUtil.getString(app, "password", ""));
        assertNull(shadowOf(set).getNextStartedActivity());

        String first = s.tvSetPasswordProblem.getText().toString();
        s.ivSetPasswordRefresh.performClick();
        s.ivSetPasswordRefresh.performClick();
        // Two refreshes from the first question reach this one, and a third refresh returns to the
        // first, so the questions are expected to cycle every three.
        assertEquals("我的小名叫什么？", s.tvSetPasswordProblem.getText().toString());
        s.ivSetPasswordRefresh.performClick();
        assertEquals(first, s.tvSetPasswordProblem.getText().toString());
    }

    @Test
    public void forgetPassword() {
        // The values are stored first, so the screen shows the seeded question and checks against
        // the seeded answer.
        SPUtil.putString(app, "password", "111111");
        SPUtil.putString(app, "problem", "Q?");
        SPUtil.putString(app, "answer", "A");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        var f = forget.mDataBinding;
        assertEquals("Q?", f.problemText.getText().toString());
        f.confirmImage.performClick();
        assertEquals("请输入密保答案", latestToast());
        f.answerInput.setText("B");
        f.confirmImage.performClick();
        assertEquals("密保答案错误", latestToast());
        // A wrong answer also clears the answer field.
        assertEquals("", f.answerInput.getText().toString());
        f.answerInput.setText("A");
        f.confirmImage.performClick();
        assertEquals("请输入密码", latestToast());
        f.newPasswordInput.setText("222222");
        f.newPasswordAgainInput.setText("222223");
        f.confirmImage.performClick();
        assertEquals("密码不正确，请重新输入", latestToast());
        // A mismatched new password leaves the stored one unchanged.
        assertEquals("111111", SPUtil.getString(app, "password", ""));
        f.newPasswordAgainInput.setText("222222");
        f.confirmImage.performClick();
        assertEquals("222222", SPUtil.getString(app, "password", ""));
        // Once the answer and both passwords agree, the new password is stored and the screen
        // finishes.
        assertTrue(forget.isFinishing());
    }
}
